/*
 * Submits payment for the order through the view model's payment repository, then drives the order
 * toward completion. The payment id is stored in saved state and the payment status is updated. An
 * order already authorized, captured or redeemed is finished at once. Otherwise the payment status
 * is checked, biometrics data is fetched when the card is to be stored, and the order status is
 * polled before finishing. Cancellation is rethrown; any other exception is posted to the payment
 * result as a PaymentFailure.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.CancellationException
import payment.paypal.PaymentFailure

class PayForOrderCoroutine(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val authorizationPayload: AuthorizationPayload,
    private val paymentMethods: PaymentMethods,
    private val amount: Long
) {

    private var paymentResponse: PaymentResponse? = null
    private var label: Int = 0

    suspend operator fun invoke() {
        try {
            // A null shopper reference makes the !! throw NullPointerException, which the generic
            // catch turns into a posted PaymentFailure.
            val response = viewModel.paymentRepository.payForOrder(
                orderId,
                authorizationPayload,
                paymentMethods,
                viewModel.shopperReference()!!
            )
            paymentResponse = response
            if (response.paymentId != null) {
                viewModel.savedState["paymentId"] = response.paymentId
                viewModel.updatePaymentStatus(amount, paymentMethods, orderId, response.paymentId, false)
            }
            if (response.state == OrderState.AUTHORIZED ||
                response.state == OrderState.CAPTURED ||
                response.state == OrderState.REDEEMED
            ) {
                // A final state with a null orderId throws here and is reported as a
                // PaymentFailure.
                viewModel.finishOrder(response.orderId!!)
                return
            }
            val paymentId = response.paymentId
            // With no payment id, or an empty one, the call ends without finishing the order or
            // posting any result.
            if (paymentId == null || paymentId.isEmpty()) {
                return
            }
            viewModel.savedState["paymentId"] = response.paymentId
            if (!viewModel.getPaymentStatus(paymentId)) {
                return
            }
            // Fetched only when card storage was requested; the response is kept on the view model
            // for later use.
            if (authorizationPayload.storePaymentCard) {
                val biometrics = viewModel.paymentRepository.getBiometricsResponse(paymentId)
                viewModel.biometricsResponse = biometrics
            }
            if (viewModel.pollOrderStatus(response.orderId)) {
                viewModel.finishOrder(response.orderId!!)
            }
        } catch (exception: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the next catch would
            // report a cancelled coroutine as a payment failure.
            throw exception
        } catch (exception: Exception) {
            viewModel.paymentResult().postValue(PaymentFailure(exception))
        }
    }
}
