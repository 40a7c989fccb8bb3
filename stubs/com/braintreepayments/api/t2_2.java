// Stand-in for Braintree Android v4 ThreeDSecureClient's verification-result callback (obfuscated t2_2): keeps the outcome.
package com.braintreepayments.api;

public class t2_2 implements c3_2 {
    public final ThreeDSecureClient client;
    public b3_2 result;
    public Exception error;

    public t2_2(ThreeDSecureClient client) {
        this.client = client;
    }

    @Override
    public void b(b3_2 result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
