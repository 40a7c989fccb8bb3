package payment.paypal

/** Result of a payment that failed, with its cause. */
class PaymentFailure(val exception: Exception) : PaymentStateBase()
