/*
 * Pays an order with a stored card unlocked by biometrics. It fetches the card's encrypted
 * biometrics string from the API, Base64-decodes it, and decrypts it with the key pair's private
 * key through the view model's shared cipher. It then submits an authorization payload that
 * carries the decrypted text and an Adyen custom payload holding the shopper reference and card
 * identifier. Any failure while fetching or decrypting goes to handleBiometricFailure, and nothing
 * is submitted. The class is also a suspend (CoroutineScope) -> Unit, so it can be passed straight
 * to launch.
 */
package app.checkout.coroutines

import android.util.Base64
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import java.security.KeyPair
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope

class PayWithBiometricsCoroutine(
    private val viewModel: PaymentViewModel,
    private val paymentMethods: PaymentMethods,
    private val keyPair: KeyPair?,
    private val shopperReference: String,
    private val orderId: String,
    private val amount: Long
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine body (launch(block = this)). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    private var label: Int = 0

    suspend operator fun invoke() {
        val decrypted: String
        try {
            val cipherHolder = viewModel.cipherHolder
            val encrypted = viewModel.paymentRepository.api.getEncryptedBiometricsForCard(paymentMethods.cardIdentifier)
            val biometricKeyPair = keyPair?.private
            // The view model's cipher is re-initialised for decryption on every run, so it must
            // not be in use elsewhere at the same moment.
            cipherHolder.cipher.init(Cipher.DECRYPT_MODE, biometricKeyPair)
            decrypted = String(
                cipherHolder.cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)),
                Charsets.UTF_8
            )
        } catch (exception: Exception) {
            viewModel.handleBiometricFailure(paymentMethods)
            return
        }
        // This !! sits outside the try, so a missing payment type throws to the caller instead of
        // reaching handleBiometricFailure.
        val paymentType = paymentMethods.paymentType!!.name
        val customPayload = AdyenCustomPayload(
            shopperReference,
            paymentMethods.cardIdentifier
        ).toJson()
        // The decrypted text becomes the payload's first value, and the flag is false here, while
        // the stored-card path passes null and true.
        val authorizationPayload = AuthorizationPayload(
            decrypted,
            null,
            false,
            paymentType,
            "adyenAuthorizationPayload",
            customPayload
        )
        viewModel.submitPayment(authorizationPayload, paymentMethods, orderId, amount)
    }
}
