// Stand-in for Braintree Android v4 CardClient (obfuscated a0_2; not on Maven Central): tokenizes cards through its BraintreeClient (field a).
package com.braintreepayments.api;

public class a0_2 {
    public final BraintreeClient a;

    public a0_2(BraintreeClient braintreeClient) {
        this.a = braintreeClient;
    }
}
