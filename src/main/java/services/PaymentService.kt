package services

import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import g7.ApiService

/**
 * Loads the payment methods shown on the payment details screen.
 */
class PaymentService(private val api: ApiService? = null) {

    /** The user's saved payment methods; none without a backend client. */
    suspend fun fetchPaymentMethods(request: PaymentMethodsRequest): List<PaymentMethods> =
        api?.getPaymentMethods(request)?.paymentMethods ?: emptyList()
}
