// Stand-in for Braintree Android v4 GooglePayClient (obfuscated y0_2; not on Maven Central): a is its BraintreeClient;
// failures go to its listener.
package com.braintreepayments.api;

public class y0_2 {
    public interface Listener {
        void onGooglePayFailure(Exception error);
    }

    public final BraintreeClient a;
    public Listener listener;

    public y0_2(BraintreeClient braintreeClient) {
        this.a = braintreeClient;
    }
}
