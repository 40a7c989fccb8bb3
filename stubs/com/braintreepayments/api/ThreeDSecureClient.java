// Stand-in for Braintree Android v4 ThreeDSecureClient (not on Maven Central): b is its BraintreeClient.
package com.braintreepayments.api;

public class ThreeDSecureClient {
    public final BraintreeClient b;

    public ThreeDSecureClient(BraintreeClient braintreeClient) {
        this.b = braintreeClient;
    }
}
