package payment.paypal

/** Base of the payment states kept while a payment runs (one subclass per payment method). */
abstract class PaymentStateBase : PaymentState
