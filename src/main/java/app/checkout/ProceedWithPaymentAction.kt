package app.checkout

class ProceedWithPaymentAction(val paymentFragment: PaymentFragment, val orderId: String) : () -> kotlin.Unit {
    override fun invoke() {
        // Clears biometric state before proceeding with this order.
        paymentFragment.paymentViewModel().resetBiometrics()
        paymentFragment.proceedWithPayment(orderId)
    }
}
