// Stand-in for Braintree Android v4 BraintreeClient (not on Maven Central). No Braintree gateway is reachable:
// the configuration fetch answers with the client token the app was given (the backend stand-in serves it), or
// an error when the app has none.
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    public final String authorization;

    public BraintreeClient(Context context, String authorization) {
        this.authorization = authorization;
        this.g = context;
    }

    /** The configuration of this client's authorization: the token itself; null without one. */
    private Object configuration() {
        return authorization == null || authorization.isEmpty() ? null : authorization;
    }

    private Exception configurationError() {
        return configuration() == null ? new BraintreeException("No Braintree client token") : null;
    }

    /** getConfiguration(callback). */
    public void d(ConfigurationCallback callback) {
        callback.a(configuration(), configurationError());
    }

    /** The client's context (the Google Pay request reads it). */
    public final Context g;

    /** The manifest validator (the Google Pay request checks GooglePayActivity with it). */
    public final o1 h = new o1();

    /** Analytics events sent (sendAnalyticsEvent); kept here, nothing is sent. */
    public final java.util.List<String> analyticsEvents = new java.util.ArrayList<>();

    /** sendAnalyticsEvent(name). */
    public void e(String eventName) {
        analyticsEvents.add(eventName);
    }

    /** getConfiguration for the Google Pay request. */
    public void c(x0_2 callback) {
        callback.a(configuration(), configurationError());
    }

    /** getConfiguration for the Venmo tokenize. */
    public void d(v3_2 callback) {
        callback.a(configuration(), configurationError());
    }
}
