/*
 * Immutable state carrying the app's PaymentMethods entry for a saved card, not an Adyen SDK type;
 * the constructor sets it once.
 */
package payment.paypal;

/** Adyen: a saved card whose identifier the user stored (pay with biometrics or CVC). */
public final class AdyenStoredCardState extends PaymentStateBase {
    public final com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod;

    public AdyenStoredCardState(com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
