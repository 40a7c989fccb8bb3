// Stand-in for Braintree Android v4 VenmoClient (obfuscated a4_2; not on Maven Central): a is its BraintreeClient;
// tokenize failures go to its listener.
package com.braintreepayments.api;

public class a4_2 {
    public interface Listener {
        void onVenmoFailure(Exception error);
    }

    public final BraintreeClient a;
    public Listener listener;

    public a4_2(BraintreeClient braintreeClient) {
        this.a = braintreeClient;
    }

    /** isReadyToPay: the Venmo app is stood in, so it is ready once the client has its authorization. */
    public boolean isReadyToPay(android.content.Context context) {
        return a.authorization != null && !a.authorization.isEmpty();
    }
}
