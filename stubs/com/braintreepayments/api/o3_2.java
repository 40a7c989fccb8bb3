// Stand-in for Braintree Android v4 VenmoAccountNonce (obfuscated o3_2; not on Maven Central): a Venmo payment method nonce.
package com.braintreepayments.api;

public class o3_2 extends j2_2 {
    public o3_2(String nonce) {
        super(nonce);
    }
}
