/*
 * Handles the result of the biometric prompt shown before paying. Pressing the prompt's negative
 * button falls back to paying without biometrics, and any other error only clears the loading
 * state. On success it needs an order id. It then reads the card's key pair from the key store and
 * the method type from the Adyen payload, and passes both to PayWithBiometricsCoroutine running in
 * the payment view model's scope.
 */
package app.checkout

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import app.checkout.coroutines.PayWithBiometricsCoroutine
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.security.KeyPair
import java.security.PrivateKey
import java.security.UnrecoverableKeyException

class BiometricAuthCallback(val paymentFragment: PaymentFragment, val paymentMethods: PaymentMethods) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // The negative button is the user choosing another way to pay, so it is not treated as a
        // failure.
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode) {
            paymentFragment.paymentViewModel().authenticateWithoutBiometrics(paymentMethods)
        } else {
            paymentFragment.setLoading(false)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        paymentFragment.showLoading()
        val orderId = paymentFragment.checkoutViewModel().orderId()
        if (orderId != null) {
            val model = paymentFragment.paymentViewModel()
            val startTime = paymentFragment.paymentStartTime
            val keyStoreHelper = model.keyStoreHelper
            val cardIdentifier = paymentMethods.cardIdentifier!!
            // Key pair stored in the key store under the card identifier, if both parts are present
            val keyPair = try {
                val privateKey = keyStoreHelper.keyStore.getKey(cardIdentifier, null) as PrivateKey?
                val publicKey = keyStoreHelper.keyStore.getCertificate(cardIdentifier)?.publicKey
                if (privateKey != null && publicKey != null) {
                    KeyPair(publicKey, privateKey)
                } else {
                    null
                }
            } catch (e: UnrecoverableKeyException) {
                null
            }
            // A missing cardIdentifier, adyenPayload or parsed type makes !! throw, and a
            // malformed payload makes JSONObject throw.
            val type = PaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethods.adyenPayload!!)).type!!
            // Launched even when keyPair is null, and tied to the view model's lifetime rather
            // than to this callback or the fragment view.
            model.viewModelScope.launch(
                block = PayWithBiometricsCoroutine(model, paymentMethods, keyPair, type, orderId, startTime)
            )
        } else {
            paymentFragment.onOrderIdMissing()
        }
    }
}
