// Stand-in for Braintree Android v4 ThreeDSecureRequest (obfuscated a3_2): the nonce and amount to verify.
package com.braintreepayments.api;

public class a3_2 {
    public String nonce;
    public String amount;
}
