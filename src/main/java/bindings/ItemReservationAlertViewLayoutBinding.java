/*
 * Wraps an inflated root view in a binding object; RootOnlyBinding does all the work of tagging
 * the root and scheduling its one rebind.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout item_reservation_alert_view_layout; it binds no variables and exposes no views.
 */
public final class ItemReservationAlertViewLayoutBinding extends RootOnlyBinding {

    public ItemReservationAlertViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
