/*
 * Immutable state wrapping the 3-D Secure action JSON string, assigned once by the constructor.
 */
package payment.paypal;

/** Adyen: 3-D Secure action (payload is the Adyen action JSON). */
public final class AdyenThreeDsPaymentState extends PaymentStateBase {
    public final String payload;

    public AdyenThreeDsPaymentState(String payload) {
        this.payload = payload;
    }
}
