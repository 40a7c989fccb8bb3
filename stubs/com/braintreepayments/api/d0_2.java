// Stand-in for Braintree Android v4 CardTokenizeCallback (obfuscated d0_2; not on Maven Central).
package com.braintreepayments.api;

public interface d0_2 {
    void b(c0 cardNonce, Exception error);
}
