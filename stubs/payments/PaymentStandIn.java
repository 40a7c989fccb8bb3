// Stands in for the payment providers' authorization (Adyen; Braintree with PayPal, Venmo, Google Pay):
// the payment stand-ins hand the app an authorization made here, and the backend stand-in settles a
// payment by it. It declines unless a test's own call sets it to pay.
package payments;

import java.util.UUID;

public final class PaymentStandIn {
    private static final String AUTHORIZED = "standin-authorized-";
    private static final String DECLINED = "standin-declined-";
    private static volatile boolean pays;

    private PaymentStandIn() {
    }

    /** Only a test sets this: the next authorizations are approved (true) or declined (false). */
    public static void setPays(boolean value) {
        pays = value;
    }

    /** A new authorization of a payment by the given method. */
    public static String authorize(String method) {
        return (pays ? AUTHORIZED : DECLINED) + method + "-" + UUID.randomUUID();
    }

    /** True when the text (a payload, nonce or details) holds an authorization this stand-in approved. */
    public static boolean authorized(String text) {
        return text != null && text.contains(AUTHORIZED);
    }
}
