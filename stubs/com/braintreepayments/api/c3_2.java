// Stand-in for Braintree Android v4 ThreeDSecureResultCallback (obfuscated c3_2).
package com.braintreepayments.api;

public interface c3_2 {
    void b(b3_2 result, Exception error);
}
