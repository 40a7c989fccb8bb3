// Stand-in for Braintree Android v4 GooglePayRequest (obfuscated e1_2; not on Maven Central): a is the TransactionInfo.
package com.braintreepayments.api;

public class e1_2 {
    public vd.o_2 a;
}
