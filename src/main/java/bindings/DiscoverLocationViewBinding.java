/*
 * Adds nothing beyond its type; the constructor passes the binding component and root view
 * unchanged to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_location_view; it binds no variables and exposes no views.
 */
public final class DiscoverLocationViewBinding extends RootOnlyBinding {

    public DiscoverLocationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
