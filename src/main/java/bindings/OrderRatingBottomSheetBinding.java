/*
 * Wraps the bottom sheet's root view; construction forwards to RootOnlyBinding, which sets the
 * root tag and requests one rebind.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout order_rating_bottom_sheet; it binds no variables and exposes no views.
 */
public final class OrderRatingBottomSheetBinding extends RootOnlyBinding {

    public OrderRatingBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
