/*
 * Immutable state carrying the Adyen checkout PaymentMethod for a redirect payment; the public
 * final field is assigned once in the constructor.
 */
package payment.paypal;

/** Adyen: a method paid on a redirect page. */
public final class AdyenRedirectPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod;

    public AdyenRedirectPaymentState(com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
