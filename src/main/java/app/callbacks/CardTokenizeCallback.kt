package app.callbacks

import app.checkout.PaymentFragment
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.braintreepayments.api.c0
import com.braintreepayments.api.d0_2

/**
 * Result of tokenizing a card entered in the payment sheet's card form (kind 1; the only kind):
 * the nonce is sent for authorization as a Braintree payload to be saved; an error is shown.
 */
class CardTokenizeCallback(val owner: Any, val kind: Int) : d0_2 {

    override fun b(cardNonce: c0?, error: Exception?) {
        val paymentFragment = owner as PaymentFragment
        if (cardNonce != null) {
            val method = paymentFragment.checkoutViewModel().selectedPaymentMethod()
            paymentFragment.authorizePayment(
                AuthorizationPayload(
                    savePaymentMethod = true,
                    paymentMethodType = method?.paymentType?.name,
                    originatedFrom = "braintreeAuthorizationPayload",
                    braintreeNonce = cardNonce.a
                )
            )
        }
        if (error != null) {
            paymentFragment.handleError(error)
        }
    }
}
