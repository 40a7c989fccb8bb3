// Stand-in for Adyen Checkout 4.x Issuer (not on Maven Central): one bank of an issuer list (iDEAL).
package com.adyen.checkout.components.model.paymentmethods;

public class Issuer {
    private final String id;
    private final String name;

    public Issuer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    /** The name, as the issuer list shows it. */
    @Override
    public String toString() { return name; }
}
