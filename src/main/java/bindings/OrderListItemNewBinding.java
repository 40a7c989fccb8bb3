/*
 * Gives an already inflated row root a binding object; RootOnlyBinding tags the root so the
 * binding can be found from it.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout order_list_item_new; it binds no variables and exposes no views.
 */
public final class OrderListItemNewBinding extends RootOnlyBinding {

    public OrderListItemNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
