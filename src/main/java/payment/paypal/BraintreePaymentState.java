/*
 * Immutable state carrying the PaymentMethods entry for the Braintree card form, assigned once by
 * the constructor.
 */
package payment.paypal;

/** Braintree: the card form. */
public final class BraintreePaymentState extends PaymentStateBase {
    public final com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod;

    public BraintreePaymentState(com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
