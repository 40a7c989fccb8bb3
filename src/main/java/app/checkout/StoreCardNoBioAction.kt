/*
 * Adds the card from the view model's biometrics response to the current user's list of cards kept
 * without biometrics, then proceeds with payment.
 */
package app.checkout

import config.AppConfig
import settings.UserSettings
import payment.paypal.PaymentFailure

class StoreCardNoBioAction(val paymentFragment: PaymentFragment, val orderId: String) : () -> kotlin.Unit {
    override fun invoke() {
        val model = paymentFragment.paymentViewModel()
        val biometricsResponse = model.biometricsResponse
        // With no response a failure is posted to paymentResult, and proceedWithPayment below
        // still runs.
        if (biometricsResponse == null) {
            model.paymentResult().setValue(PaymentFailure(Exception("BioData is null")))
        } else {
            val settings = UserSettings
            val savedPaymentMethodIdentifier = biometricsResponse.savedPaymentMethodIdentifier!!
            val userId = AppConfig.instance.currentUser().userId
            val storedIdentifiers = settings.storedCardsWithoutBiometrics()
            // Append the card to the comma separated list of cards stored without biometrics
            val value = if (storedIdentifiers.size != 0) {
                storedIdentifiers.joinToString(",") + "," + savedPaymentMethodIdentifier
            } else {
                savedPaymentMethodIdentifier
            }
            settings.sharedPreferences().edit().putString(userId + "_storeCardNoBio", value).apply()
        }
        paymentFragment.proceedWithPayment(orderId)
    }
}
