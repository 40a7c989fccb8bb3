// Stand-in for Braintree Android v4 CardNonce (obfuscated c0; not on Maven Central): a is the nonce string.
package com.braintreepayments.api;

public class c0 {
    public final String a;

    public c0(String nonce) {
        this.a = nonce;
    }
}
