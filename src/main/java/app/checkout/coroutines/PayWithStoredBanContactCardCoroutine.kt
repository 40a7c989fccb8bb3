/*
 * Pays an order with a stored card. It builds an authorization payload with no data in the first
 * two slots, a true flag, the payment type name, the "adyenAuthorizationPayload" tag and an Adyen
 * custom payload of "bcmc" plus the card identifier. It then hands the payload to the view model's
 * submitPayment.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods

class PayWithStoredBanContactCardCoroutine(
    private val paymentMethods: PaymentMethods,
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val amount: Long
) {
    suspend operator fun invoke() {
        // Both !! checks run before anything is submitted, so a missing type or card identifier
        // throws NullPointerException and no payment is sent.
        val paymentType = paymentMethods.paymentType!!.name
        val cardIdentifier = paymentMethods.cardIdentifier!!
        val customPayload = AdyenCustomPayload("bcmc", cardIdentifier).toJson()
        val authorizationPayload = AuthorizationPayload(
            null,
            null,
            true,
            paymentType,
            "adyenAuthorizationPayload",
            customPayload
        )
        viewModel.submitPayment(authorizationPayload, paymentMethods, orderId, amount)
    }
}
