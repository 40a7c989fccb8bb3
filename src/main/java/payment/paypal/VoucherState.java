/*
 * Immutable state carrying the PaymentMethods entry of the voucher to pay with, set once by the
 * constructor.
 */
package payment.paypal;

/** Voucher: pay with a voucher. */
public final class VoucherState extends PaymentStateBase {
    public final com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod;

    public VoucherState(com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
