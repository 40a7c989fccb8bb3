// Stand-in for Braintree Android v4 BraintreeException (not on Maven Central).
package com.braintreepayments.api;

public class BraintreeException extends Exception {
    public BraintreeException(String message) {
        super(message);
    }
}
