// Stand-in for Braintree Android v4 ThreeDSecureListener (obfuscated c4_2; not on Maven Central): x = verified, p = failure.
package com.braintreepayments.api;

public interface c4_2 {
    void x(b3_2 threeDSecureResult);

    void p(Exception error);
}
