/*
 * A single-method contract; implementers must also handle a null token.
 */
package paypal

/** A screen that PayPal's browser flow returns to ([token]: the PayPal order token, null when none). */
interface PayPalListener {
    fun onPayPalReturn(token: String?)
}
