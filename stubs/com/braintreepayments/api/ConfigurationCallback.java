// Stand-in for Braintree Android v4 ConfigurationCallback (not on Maven Central): a(configuration, error).
package com.braintreepayments.api;

public interface ConfigurationCallback {
    void a(Object configuration, Exception error);
}
