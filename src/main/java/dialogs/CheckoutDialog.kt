package dialogs

import com.app.tgtg.model.remote.item.response.Item

/** The checkout sheet (app.checkout.EmbeddedCheckoutFragment) as its host sees it. */
class CheckoutDialog private constructor() {

    /** The host opens the checkout sheet for an item. */
    interface Listener {
        /** Opens the checkout for [itemResponse], entered from [redirectUrl] (the source screen). */
        fun showCheckoutFragment(itemResponse: Item, redirectUrl: String)
    }
}
