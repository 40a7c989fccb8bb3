// Stand-in for Braintree Android v4 BraintreeClient (not on Maven Central). No Braintree gateway is reachable:
// the card tokenize's configuration (d) is made here; the other configuration fetches report that none could be had.
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    public final Context context;
    public final String authorization;

    public BraintreeClient(Context context, String authorization) {
        this.context = context;
        this.authorization = authorization;
        this.g = context;
    }

    /** getConfiguration(callback) for the card tokenize: a stand-in configuration (cards are tokenized by the payment stand-in). */
    public void d(ConfigurationCallback callback) {
        callback.a("standin-configuration", null);
    }

    /** The context under its obfuscated name (the Google Pay request reads it). */
    public Context g;

    /** The manifest validator (the Google Pay request checks GooglePayActivity with it). */
    public final o1 h = new o1();

    /** Analytics events sent (sendAnalyticsEvent); kept here, nothing is sent. */
    public final java.util.List<String> analyticsEvents = new java.util.ArrayList<>();

    /** sendAnalyticsEvent(name). */
    public void e(String eventName) {
        analyticsEvents.add(eventName);
    }

    /** getConfiguration for the Google Pay request: no configuration, an error. */
    public void c(x0_2 callback) {
        callback.a(null, new BraintreeException("Braintree is not available"));
    }

    /** getConfiguration for the Venmo tokenize: no configuration, an error. */
    public void d(v3_2 callback) {
        callback.a(null, new BraintreeException("Braintree is not available"));
    }
}
