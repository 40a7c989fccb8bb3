// Stand-in for Braintree Android v4 CardClient's configuration callback inside tokenize (obfuscated z_2; not on Maven Central).
// Without a configuration the card can't be tokenized: the tokenize callback gets the error. With one, the nonce
// carries an authorization of the payment stand-in (declined unless a test sets it to pay).
package com.braintreepayments.api;

public class z_2 implements ConfigurationCallback {
    public final a0_2 cardClient;
    public final d0_2 callback;
    public final y_2 card;

    public z_2(a0_2 cardClient, d0_2 callback, y_2 card) {
        this.cardClient = cardClient;
        this.callback = callback;
        this.card = card;
    }

    /** onResult(configuration, error). */
    @Override
    public void a(Object configuration, Exception error) {
        if (configuration == null) {
            callback.b(null, error != null ? error : new BraintreeException("No configuration"));
            return;
        }
        callback.b(new c0(payments.PaymentStandIn.authorize("braintree-card")), null);
    }
}
