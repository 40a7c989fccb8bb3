/*
 * Immutable state carrying the Adyen checkout PaymentMethod for the card form; the constructor
 * sets the field once.
 */
package payment.paypal;

/** Adyen: the card form. */
public final class AdyenCardPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod;

    public AdyenCardPaymentState(com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
