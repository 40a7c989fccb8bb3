// Stand-in for Braintree Android v4 GooglePayClient's requestPayment callback (obfuscated w0_2; not on Maven Central):
// an error is passed to the client's listener.
package com.braintreepayments.api;

public class w0_2 {
    public final y0_2 client;

    public w0_2(y0_2 client) {
        this.client = client;
    }

    public void a(Exception error) {
        if (error != null && client.listener != null) {
            client.listener.onGooglePayFailure(error);
        }
    }
}
