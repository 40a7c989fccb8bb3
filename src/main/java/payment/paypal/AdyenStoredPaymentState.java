/*
 * Immutable state carrying an Adyen checkout StoredPaymentMethod, unlike the card states, which
 * hold a plain PaymentMethod. The constructor assigns the public final field once.
 */
package payment.paypal;

/** Adyen: a saved payment method paid through the Adyen stored-method component. */
public final class AdyenStoredPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod storedPaymentMethod;

    public AdyenStoredPaymentState(com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod storedPaymentMethod) {
        this.storedPaymentMethod = storedPaymentMethod;
    }
}
