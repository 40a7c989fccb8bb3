// Stand-in for Braintree Android v4 PayPalClient (not on Maven Central). No PayPal page is reachable: the browser
// switch is stood in by an intent back to the app's Braintree return scheme, as PayPal sends it once the buyer
// approves, carrying a nonce with an authorization of the payment stand-in (declined unless a test sets it to pay).
package com.braintreepayments.api;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import payments.PaymentStandIn;

public class PayPalClient {
    /** The nonce, or the error instead. */
    public interface ResultCallback {
        void onResult(j2_2 nonce, Exception error);
    }

    public final BraintreeClient braintreeClient;

    public PayPalClient(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    /** Starts the browser switch, which comes back to the activity under returnUrlScheme; a failure goes to the callback. */
    public void tokenizePayPalAccount(FragmentActivity activity, String returnUrlScheme, ResultCallback callback) {
        braintreeClient.d((configuration, error) -> {
            if (configuration == null) {
                callback.onResult(null, error);
                return;
            }
            Uri approved = Uri.parse(returnUrlScheme + "://onetouch/v1/success").buildUpon()
                    .appendQueryParameter("nonce", PaymentStandIn.authorize("paypal")).build();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, approved).setPackage(activity.getPackageName()));
        });
    }

    /** onBrowserSwitchResult: the return intent's nonce, or an error when the buyer cancelled. */
    public void onBrowserSwitchResult(Intent intent, ResultCallback callback) {
        Uri data = intent == null ? null : intent.getData();
        String nonce = data == null || !"/v1/success".equals(data.getPath()) ? null : data.getQueryParameter("nonce");
        callback.onResult(nonce == null ? null : new j2_2(nonce), nonce == null ? new BraintreeException("PayPal was cancelled") : null);
    }
}
