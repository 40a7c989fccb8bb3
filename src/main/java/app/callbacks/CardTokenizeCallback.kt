/*
 * Handles a card tokenizing result for the PaymentFragment held in owner. When a result arrives it
 * starts verification with the fragment's client, and it passes any error to handleError.
 */
package app.callbacks

import app.checkout.PaymentFragment
import app.payment.PaymentUiCallbacks
import com.braintreepayments.api.a3_2
import com.braintreepayments.api.c0
import com.braintreepayments.api.d0_2

/**
 * Result of tokenizing a card entered in the payment sheet's card form (kind 1; the only kind):
 * the card is verified with 3-D Secure for the order's total (the lookup result goes on in
 * PaymentUiCallbacks, the verified card comes back through onThreeDSecureResult, which authorizes
 * the payment); an error is shown.
 */
class CardTokenizeCallback(val owner: Any, val kind: Int) : d0_2 {

    override fun b(cardNonce: c0?, error: Exception?) {
        val paymentFragment = owner as PaymentFragment
        if (cardNonce != null) {
            val request = a3_2()
            request.nonce = cardNonce.a
            // The amount is the total's minor units shifted left by its decimals: 1250 with 2
            // decimals gives "12.50", and no total leaves the amount null.
            request.amount = paymentFragment.getTotalPrice()?.let { java.math.BigDecimal(it.minorUnits).movePointLeft(it.decimals).toPlainString() }
            paymentFragment.threeDSecureClient?.performVerification(paymentFragment.requireActivity(), request, PaymentUiCallbacks(paymentFragment, request))
        }
        // Checked separately, so a call that carries both a result and an error runs both
        // branches.
        if (error != null) {
            paymentFragment.handleError(error)
        }
    }
}
