/*
 * Wraps a loading row's root; the constructor only forwards to RootOnlyBinding, which tags the
 * root and clears flags on rebind.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout recycler_item_loading; it binds no variables and exposes no views.
 */
public final class RecyclerItemLoadingBinding extends RootOnlyBinding {

    public RecyclerItemLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
