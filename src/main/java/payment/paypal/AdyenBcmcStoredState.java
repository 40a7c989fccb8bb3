/*
 * Immutable state carrying the PaymentMethods entry for the saved Bancontact card, fixed at
 * construction.
 */
package payment.paypal;

/** Adyen: a saved Bancontact card. */
public final class AdyenBcmcStoredState extends PaymentStateBase {
    public final com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod;

    public AdyenBcmcStoredState(com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
