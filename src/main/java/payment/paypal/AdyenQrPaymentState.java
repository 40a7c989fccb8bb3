/*
 * Immutable state wrapping the QR action JSON string, assigned once in the constructor.
 */
package payment.paypal;

/** Adyen: a QR code to show (payload is the Adyen action JSON). */
public final class AdyenQrPaymentState extends PaymentStateBase {
    public final String payload;

    public AdyenQrPaymentState(String payload) {
        this.payload = payload;
    }
}
