/*
 * Builds a binding around an existing root; the constructor only delegates, so all binding
 * behaviour lives in RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout opt_in_template; it binds no variables and exposes no views.
 */
public final class OptInTemplateBinding extends RootOnlyBinding {

    public OptInTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
