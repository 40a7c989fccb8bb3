// Stand-in for Braintree Android v4 VenmoListener (obfuscated x2_2; not on Maven Central): C = success with the account nonce, h = failure.
package com.braintreepayments.api;

public interface x2_2 {
    void C(o3_2 venmoAccountNonce);

    void h(Exception error);
}
