/*
 * Immutable state wrapping the details JSON string, which the constructor sets once.
 */
package payment.paypal;

/** Adyen: additional details to submit (payload is the Adyen JSON). */
public final class AdyenDetailsPaymentState extends PaymentStateBase {
    public final String payload;

    public AdyenDetailsPaymentState(String payload) {
        this.payload = payload;
    }
}
