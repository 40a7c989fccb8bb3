/*
 * Click listener that forwards an order to its row holder's callback; every kind runs the same
 * branch.
 */
package app.callbacks;

import android.view.View;

import app.adapters.OrderAdapterBase;
import app.orderlist.OrderClickCallback;
import com.app.tgtg.model.remote.Order;

/**
 * The app's merged click listener for order rows; kind selects what a tap does.
 * kind 1: a tap on an order history row opens that order (the row's callback, onOrderClicked).
 */
public final class OrderClickListener implements View.OnClickListener {
    public final Object holder;
    public final Order order;
    public final int kind;

    public OrderClickListener(Object holder, Order order, int kind) {
        this.holder = holder;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            default: {
                // holder must be an OrderAdapterBase.ViewHolderBase, or the cast throws.
                Object callback = ((OrderAdapterBase.ViewHolderBase) holder).getCallback();
                // Nothing happens when the callback is not an OrderClickCallback or the order is
                // null.
                if (callback instanceof OrderClickCallback && order != null) {
                    ((OrderClickCallback) callback).onOrderClicked(order);
                }
                break;
            }
        }
    }
}
