// Stand-in for Braintree Android v4 ManifestValidator (obfuscated o1; not on Maven Central).
package com.braintreepayments.api;

public class o1 {
}
