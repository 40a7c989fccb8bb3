// Stand-in for Braintree Android v4 PaymentMethodNonce (obfuscated j2_2; not on Maven Central): a is the nonce string.
package com.braintreepayments.api;

public class j2_2 {
    public final String a;

    public j2_2(String nonce) {
        this.a = nonce;
    }

    /** getString(): the nonce. */
    public String getString() {
        return a;
    }
}
