/*
 * Turns a checkout's Amount into a GooglePayConfiguration: currency and value are copied from the
 * amount, the locale comes from the activity, and the client key and merchant account are fixed
 * constants.
 */
package app.googlepay

import android.app.Activity
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayConfiguration
import java.util.Locale

/**
 * Builds the Google Pay configuration for a checkout: the total to pay, the device locale and
 * whether a billing address is asked for.
 */
class GooglePayConfigBuilder(val activity: Activity, val fragment: Fragment) {

    fun build(amount: Amount, billingAddressRequired: Boolean): GooglePayConfiguration {
        // Uses the first locale of the activity's configuration; LocaleList.get returns null on an
        // empty list, and the JVM default is used then.
        val locale: Locale = activity.resources.configuration.locales.get(0) ?: Locale.getDefault()
        // The billing-address flag has no counterpart in this configuration: Google Pay is not
        // available here (see the GooglePayComponent stand-in), so it is not asked for.
        return GooglePayConfiguration(
            locale,
            CLIENT_KEY,
            MERCHANT_ACCOUNT,
            amount.currency,
            amount.value
        )
    }

    companion object {
        const val CLIENT_KEY = "test_client_key"
        const val MERCHANT_ACCOUNT = "app"

    }
}
