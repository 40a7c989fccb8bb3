/*
 * Turns the given root view into a binding by handing both arguments to RootOnlyBinding, which
 * tags the root.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout location_header_view; it binds no variables and exposes no views.
 */
public final class LocationHeaderBinding extends RootOnlyBinding {

    public LocationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
