/*
 * A stateless singleton; with a private constructor, INSTANCE is the only object of this type.
 */
package payment.paypal;

/** Braintree: a method this app cannot pay with. */
public final class BraintreeUnsupportedState extends PaymentStateBase {
    public static final BraintreeUnsupportedState INSTANCE = new BraintreeUnsupportedState();

    private BraintreeUnsupportedState() {
    }
}
