/*
 * A typed wrapper with no members of its own; the constructor hands the binding component and root
 * view on to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_almost_sold_out_view; it binds no variables and exposes no views.
 */
public final class DiscoverAlmostSoldOutViewBinding extends RootOnlyBinding {

    public DiscoverAlmostSoldOutViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
