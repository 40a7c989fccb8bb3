/*
 * One-method contract through which the payment sheet hands an item and its order to its host.
 */
package app.callbacks;

import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.response.Item;

/**
 * The host of the payment sheet, told when the sheet hands checkout back to it (Venmo not ready):
 * the item and order selected in the sheet.
 */
public interface CheckoutCallback {
    void onItemCheckout(Item item, Order order);
}
