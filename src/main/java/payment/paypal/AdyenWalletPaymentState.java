/*
 * Immutable state carrying the Adyen checkout PaymentMethod for the wallet. The constructor sets
 * it once, and readers use the public field.
 */
package payment.paypal;

/** Adyen: wallet (Google Pay). */
public final class AdyenWalletPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod;

    public AdyenWalletPaymentState(com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
