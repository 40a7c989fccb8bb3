// Stand-in for Braintree Android v4 ThreeDSecureResult (obfuscated b3_2): the lookup result to continue verification with.
package com.braintreepayments.api;

public class b3_2 {
    public c0 tokenizedCard;
}
