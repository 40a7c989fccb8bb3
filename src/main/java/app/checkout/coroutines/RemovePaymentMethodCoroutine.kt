/*
 * Wraps a payment-method removal as a suspend block that viewModelScope.launch can take, so the
 * call runs inside the coroutine started by the remove listener. It ignores the scope it receives
 * and forwards the method and position to the view model.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the saved payment [method] shown at [position] of the options list; the outcome reaches
 * the sheet through paymentMethodRemovedEvent.
 */
class RemovePaymentMethodCoroutine(
    private val method: PaymentMethods,
    private val viewModel: EmbeddedCheckoutViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removePaymentMethod(method, position)
    }
}
