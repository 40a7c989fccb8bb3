package dialogs

import com.app.tgtg.model.remote.item.response.Item

/** The payment sheet (app.checkout.PaymentFragment) as its host sees it. */
class PaymentDialog private constructor() {

    /** What the payment sheet asks its host when it ends: back to checkout, or closed. */
    interface Listener {
        /** The payment was cancelled: the checkout reopens (with the cancel notice when [isRedirect]). */
        fun showCheckoutWithRedirect(itemResponse: Item, redirectUrl: String, isRedirect: Boolean)

        /** The user aborted the payment: the checkout reopens with the aborted notice. */
        fun showCheckoutDropIn(itemResponse: Item, redirectUrl: String)

        /** Closes the payment sheet. */
        fun dismissPaymentFragment()
    }
}
