/*
 * Wraps the container template's root view, delegating construction to RootOnlyBinding so the root
 * carries the binding tag.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout webview_container_template; it binds no variables and exposes no views.
 */
public final class WebviewContainerTemplateBinding extends RootOnlyBinding {

    public WebviewContainerTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
