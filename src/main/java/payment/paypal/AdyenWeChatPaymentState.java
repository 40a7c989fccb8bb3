/*
 * Immutable state wrapping the WeChat Pay action JSON string, set once in the constructor.
 */
package payment.paypal;

/** Adyen: WeChat Pay SDK action (payload is the Adyen action JSON). */
public final class AdyenWeChatPaymentState extends PaymentStateBase {
    public final String payload;

    public AdyenWeChatPaymentState(String payload) {
        this.payload = payload;
    }
}
