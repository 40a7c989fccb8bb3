/*
 * Forwards the component and root to RootOnlyBinding, which tags the root and schedules a rebind
 * that only clears its dirty flag.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout locationpicker_distance_item; it binds no variables and exposes no views.
 */
public final class LocationPickerDistanceItemBinding extends RootOnlyBinding {

    public LocationPickerDistanceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
