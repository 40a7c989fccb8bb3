/*
 * Immutable state carrying the Adyen checkout PaymentMethod for a gift card payment; the
 * constructor sets the field once.
 */
package payment.paypal;

/** Adyen: gift card. */
public final class AdyenGiftCardPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod;

    public AdyenGiftCardPaymentState(com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
