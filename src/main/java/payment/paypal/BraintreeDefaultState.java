/*
 * A stateless singleton: the private constructor allows only INSTANCE, so checks can compare
 * against it by identity.
 */
package payment.paypal;

/** Braintree: the default flow (Venmo, Google Pay through Braintree). */
public final class BraintreeDefaultState extends PaymentStateBase {
    public static final BraintreeDefaultState INSTANCE = new BraintreeDefaultState();

    private BraintreeDefaultState() {
    }
}
