package payment.paypal;

/**
 * The payment flow the payment sheet is in, posted by PaymentDialogShowListener on the payment view
 * model's paymentStateLiveData: which provider (Adyen, Braintree, voucher) and which form or action.
 */
public interface PaymentState {
}
