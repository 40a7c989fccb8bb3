package payment.paypal

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * PayPal payment state.
 * Implementation of PaymentState for the PayPal payment method.
 * State includes:
 * @property paymentMethod contains the user's selected payment method
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Braintree.PayPal")
class PayPalPaymentState(@SerialName("method") val paymentMethod: PaymentMethods) : PaymentStateBase()
