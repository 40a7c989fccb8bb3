/*
 * Immutable state carrying the Adyen checkout PaymentMethod for SEPA direct debit, assigned once
 * in the constructor.
 */
package payment.paypal;

/** Adyen: SEPA direct debit. */
public final class AdyenSepaPaymentState extends PaymentStateBase {
    public final com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod;

    public AdyenSepaPaymentState(com.adyen.checkout.components.model.paymentmethods.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
