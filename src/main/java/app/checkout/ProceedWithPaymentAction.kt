/*
 * Turns biometrics back on and resets their state in the payment view model, then proceeds with
 * payment for orderId.
 */
package app.checkout

class ProceedWithPaymentAction(val paymentFragment: PaymentFragment, val orderId: String) : () -> kotlin.Unit {
    override fun invoke() {
        paymentFragment.paymentViewModel().enableBiometrics()
        paymentFragment.paymentViewModel().resetBiometrics()
        paymentFragment.proceedWithPayment(orderId)
    }
}
