/*
 * Declares the four ways a payment sheet can end that its host must handle: three reopen the
 * checkout for the item in a different state, and one only closes the sheet.
 */
package dialogs

import com.app.tgtg.model.remote.item.response.Item

/** The payment sheet's host side: what the sheet asks its screen to open or close. */
object PaymentDialogFragment {
    interface Listener {
        /** The payment was cancelled: reopen the checkout for [item] ([retryable]: offer to try again). */
        fun openCancel(item: Item, source: String, retryable: Boolean)

        /** The user left the payment: reopen the checkout for [item] in its aborted state. */
        fun openUserAborted(item: Item, source: String)

        /** Close the payment sheet. */
        fun dismissEmbeddedPayment()

        /** No payment provider could be had: reopen the checkout for [item] without one. */
        fun openWithoutProvider(item: Item, source: String)
    }
}
