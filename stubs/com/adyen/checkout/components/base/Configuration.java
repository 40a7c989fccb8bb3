// Stand-in for Adyen Checkout 4.x base Configuration (not on Maven Central): locale, environment and client key of a component.
package com.adyen.checkout.components.base;

import java.util.Locale;

public abstract class Configuration {
    private final Locale shopperLocale;
    private final String clientKey;

    protected Configuration(Locale shopperLocale, String clientKey) {
        this.shopperLocale = shopperLocale;
        this.clientKey = clientKey;
    }

    public Locale getShopperLocale() { return shopperLocale; }

    public String getClientKey() { return clientKey; }
}
