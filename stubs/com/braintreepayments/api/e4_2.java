// Stand-in for Braintree Android v4 VenmoRequest (obfuscated e4_2; not on Maven Central): payment method usage and
// whether the account is vaulted.
package com.braintreepayments.api;

public class e4_2 {
    public int paymentMethodUsage;
    public boolean shouldVault;
}
