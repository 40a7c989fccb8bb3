// Stand-in for Braintree Android v4 GooglePayClient.requestPayment's configuration callback (obfuscated x0_2; not on
// Maven Central). Without a configuration Google Pay can't start: the request callback gets the error (unpaid).
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class x0_2 implements ConfigurationCallback {
    public final y0_2 client;
    public final w0_2 callback;
    public final e1_2 request;
    public final FragmentActivity activity;

    public x0_2(y0_2 client, w0_2 callback, e1_2 request, FragmentActivity activity) {
        this.client = client;
        this.callback = callback;
        this.request = request;
        this.activity = activity;
    }

    /** onResult(configuration, error). */
    public void a(Object configuration, Exception error) {
        // Fails even with a configuration, where the real client would start Google Pay.
        callback.a(error != null ? error : new BraintreeException("Google Pay is not enabled"));
    }
}
