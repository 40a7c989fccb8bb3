// Stand-in for Braintree Android v4 continuePerformVerification's configuration callback (obfuscated u2_2).
// Without a Braintree configuration the 3-D Secure challenge can't run: the callback gets the error. With one, the
// challenge is stood in as passed: the activity, as ThreeDSecureListener, gets the verified card (whose nonce carries
// the payment stand-in's authorization, declined unless a test sets it to pay).
package com.braintreepayments.api;

import android.app.Activity;

public class u2_2 implements ConfigurationCallback {
    public final ThreeDSecureClient client;
    public final Activity activity;
    public final a3_2 request;
    public final b3_2 result;
    public final c3_2 callback;

    public u2_2(ThreeDSecureClient client, Activity activity, a3_2 request, b3_2 result, c3_2 callback) {
        this.client = client;
        this.activity = activity;
        this.request = request;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void a(Object configuration, Exception error) {
        if (configuration == null) {
            callback.b(null, error != null ? error : new BraintreeException("No configuration"));
            return;
        }
        if (activity instanceof c4_2) {
            ((c4_2) activity).x(result);
        } else {
            callback.b(null, new BraintreeException("No 3-D Secure listener"));
        }
    }
}
