/*
 * Adds nothing beyond its type; the constructor passes the binding component and the root view
 * unchanged to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_nothing_within_distance_view; it binds no variables and exposes no views.
 */
public final class DiscoverNothingWithinDistanceViewBinding extends RootOnlyBinding {

    public DiscoverNothingWithinDistanceViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
