/*
 * Wraps one action JSON string in an immutable state, set once by the constructor.
 */
package payment.paypal;

/** Adyen: an action to handle (payload is the Adyen action JSON). */
public final class AdyenActionPaymentState extends PaymentStateBase {
    public final String payload;

    public AdyenActionPaymentState(String payload) {
        this.payload = payload;
    }
}
