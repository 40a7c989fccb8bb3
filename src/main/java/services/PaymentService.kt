/*
 * Fetches payment methods through the API and reports each outcome twice: once in the return value
 * and once through one of two callbacks. A completed call goes to onLoaded, including a missing
 * client, which gives an empty list. HTTP errors go to onFailed with the server's error code, and
 * network errors go to it with null. Exceptions of other types reach the caller.
 */
package services

import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import g7.ApiService
import retrofit2.HttpException

/**
 * Loads the payment methods shown on the payment details screen and hands them to [onLoaded]; a
 * refusal hands its error code (e.g. USER_COUNTRY_NOT_SUPPORTED) to [onFailed].
 */
class PaymentService(
    private val api: ApiService? = null,
    private val onLoaded: (ArrayList<PaymentMethods>) -> Unit = {},
    private val onFailed: (String?) -> Unit = {}
) {

    /** The user's payment methods (saved ones first); none without a backend client or on failure. */
    suspend fun fetchPaymentMethods(request: PaymentMethodsRequest): List<PaymentMethods> {
        val methods = try {
            // Copied into an ArrayList because onLoaded takes one; a null response or null list
            // becomes empty.
            ArrayList(api?.getPaymentMethods(request)?.paymentMethods ?: emptyList())
        } catch (e: HttpException) {
            onFailed(errorCode(e))
            return emptyList()
        } catch (e: java.io.IOException) {
            onFailed(null)
            return emptyList()
        }
        onLoaded(methods)
        return methods
    }

    private fun errorCode(e: HttpException): String? = try {
        // Expects a body shaped like {"errors":[{"code":"..."}]}; a missing body, another shape or
        // an empty array makes the catch return null.
        com.google.gson.JsonParser.parseString(e.response()?.errorBody()?.string() ?: "")
            .asJsonObject.getAsJsonArray("errors")[0].asJsonObject.get("code").asString
    } catch (ignored: Exception) {
        null
    }
}
