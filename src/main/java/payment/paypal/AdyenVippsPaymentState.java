/*
 * Immutable state wrapping the Vipps action JSON string, set once by the constructor.
 */
package payment.paypal;

/** Adyen: Vipps app action (payload is the Adyen action JSON). */
public final class AdyenVippsPaymentState extends PaymentStateBase {
    public final String payload;

    public AdyenVippsPaymentState(String payload) {
        this.payload = payload;
    }
}
