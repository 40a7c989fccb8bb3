// Stand-in for Braintree Android v4 VenmoClient.tokenizeVenmoAccount's result callback (obfuscated u3_2; not on Maven
// Central): an error is passed to the client's listener.
package com.braintreepayments.api;

public class u3_2 {
    public final a4_2 client;

    public u3_2(a4_2 client) {
        this.client = client;
    }

    public void a(Exception error) {
        if (error != null && client.listener != null) {
            client.listener.onVenmoFailure(error);
        }
    }
}
