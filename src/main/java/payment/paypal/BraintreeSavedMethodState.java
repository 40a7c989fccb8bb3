/*
 * Immutable state carrying the PaymentMethods entry of the saved Braintree card, assigned once by
 * the constructor.
 */
package payment.paypal;

/** Braintree: a saved card. */
public final class BraintreeSavedMethodState extends PaymentStateBase {
    public final com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod;

    public BraintreeSavedMethodState(com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
