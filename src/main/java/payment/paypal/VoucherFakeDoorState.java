/*
 * Immutable state carrying the PaymentMethods entry of the fake-door voucher, fixed when the state
 * is constructed.
 */
package payment.paypal;

/** Voucher: the fake-door voucher (not payable; shows the voucher popup). */
public final class VoucherFakeDoorState extends PaymentStateBase {
    public final com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod;

    public VoucherFakeDoorState(com.app.tgtg.model.remote.payment.PaymentMethods paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
