// Stand-in for Adyen Checkout's GooglePayConfiguration (Adyen Google Pay is not served here): amount and merchant data.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.base.Configuration;

import java.util.Locale;

public class GooglePayConfiguration extends Configuration {
    private final String merchantAccount;
    private final String currency;
    private final int amountValue;

    /**
     * This stub has a public constructor; Adyen's configuration is made with its Builder.
     */
    public GooglePayConfiguration(Locale shopperLocale, String clientKey, String merchantAccount, String currency, int amountValue) {
        super(shopperLocale, clientKey);
        this.merchantAccount = merchantAccount;
        this.currency = currency;
        this.amountValue = amountValue;
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getAmountValue() {
        return amountValue;
    }
}
