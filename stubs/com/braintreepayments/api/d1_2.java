// Stand-in for Braintree Android v4 GooglePayListener (obfuscated d1_2; not on Maven Central): z = success with a nonce, d = failure.
package com.braintreepayments.api;

public interface d1_2 {
    void z(j2_2 paymentMethodNonce);

    void d(Exception error);
}
