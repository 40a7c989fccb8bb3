// Stand-in for Braintree Android v4 ThreeDSecureClient (not on Maven Central): b is its BraintreeClient. No issuer
// challenge is reachable: the lookup hands back the card it was given.
package com.braintreepayments.api;

public class ThreeDSecureClient {
    public final BraintreeClient b;

    public ThreeDSecureClient(BraintreeClient braintreeClient) {
        this.b = braintreeClient;
    }

    /** performVerification: the lookup (it needs the configuration) answers a result holding the card to verify. */
    public void performVerification(android.app.Activity activity, a3_2 request, c3_2 callback) {
        b.d((configuration, error) -> {
            if (configuration == null) {
                callback.b(null, error);
                return;
            }
            b3_2 result = new b3_2();
            result.tokenizedCard = new c0(request.nonce);
            callback.b(result, null);
        });
    }
}
