/*
 * Immutable state carrying the Adyen checkout PaymentMethod for iDEAL. The constructor sets it
 * once, and readers use the public field.
 */
package payment.paypal;

/** Adyen: iDEAL (bank list). */
public final class AdyenIdealPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod;

    public AdyenIdealPaymentState(com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
