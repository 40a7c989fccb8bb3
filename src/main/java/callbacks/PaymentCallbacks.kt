package callbacks

/** What the payment sheet asks of its host besides the sheet listeners. */
interface PaymentCallbacks {
    /** The payment [paymentId] came back from an outside payment page (PayPal); the host closes the sheet shortly after. */
    fun onDelayedReturn(paymentId: String)
}
