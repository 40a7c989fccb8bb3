/*
 * Wraps ApiService so each suspend method makes one service call and returns its response.
 * BiometricsApi's card lookup fails fast: a null card identifier throws IllegalArgumentException
 * before any call, and a response without payload throws IllegalStateException.
 */
package checkout

import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import g7.ApiService

/** Payment calls of the backend: pay for an order, read a payment and its biometrics data. */
class PaymentRepository(val service: ApiService) {

    /** Biometrics data calls. */
    class BiometricsApi(val service: ApiService) {
        /** The card's payment data encrypted with the card's biometric key (Base64). */
        suspend fun getEncryptedBiometricsForCard(cardIdentifier: String?): String =
            service.getBiometrics(cardIdentifier ?: throw IllegalArgumentException("No card identifier")).payload
                ?: throw IllegalStateException("No biometrics data for the card")
    }

    /**
     * Uses the same service instance as the outer repository.
     */
    val api = BiometricsApi(service)

    suspend fun payForOrder(
        orderId: String,
        payload: AuthorizationPayload,
        method: PaymentMethods,
        shopperReference: String
    ): PaymentResponse = service.createPayment(
        orderId,
        // The shopper reference travels inside the payload (AdyenCustomPayload) where Adyen needs it.
        CreatePaymentRequest(method.paymentProvider, payload)
    )

    suspend fun getPayment(paymentId: String): PaymentResponse = service.getPayment(paymentId)

    /**
     * Calls the same endpoint as BiometricsApi, but keyed by payment id, and returns the whole
     * response with no payload check.
     */
    suspend fun getBiometricsResponse(paymentId: String): BiometricsResponse = service.getBiometrics(paymentId)
}
