// Stand-in for Braintree Android v4 Card (obfuscated y_2; not on Maven Central): e number, i expiration month, j expiration year, h CVV.
package com.braintreepayments.api;

public class y_2 {
    public String e;
    public String h;
    public String i;
    public String j;
}
