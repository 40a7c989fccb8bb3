// Stand-in for Braintree Android v4 VenmoClient.tokenizeVenmoAccount's configuration callback (obfuscated v3_2; not on
// Maven Central). Without a configuration Venmo can't open: the tokenize callback gets the error (unpaid). With one,
// the Venmo app switch is stood in: the activity, as VenmoListener, gets an account nonce carrying an authorization
// of the payment stand-in (declined unless a test sets it to pay).
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class v3_2 {
    public final a4_2 client;
    public final u3_2 callback;
    public final FragmentActivity activity;
    public final e4_2 request;

    public v3_2(a4_2 client, u3_2 callback, FragmentActivity activity, e4_2 request) {
        this.client = client;
        this.callback = callback;
        this.activity = activity;
        this.request = request;
    }

    /** onResult(configuration, error). */
    public void a(Object configuration, Exception error) {
        if (configuration == null || !(activity instanceof x2_2)) {
            callback.a(error != null ? error : new BraintreeException("Venmo is not enabled"));
            return;
        }
        ((x2_2) activity).C(new o3_2(payments.PaymentStandIn.authorize("venmo")));
    }
}
