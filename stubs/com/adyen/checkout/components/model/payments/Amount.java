// Stand-in for Adyen Checkout 4.x Amount (not on Maven Central): currency code and value in minor units.
package com.adyen.checkout.components.model.payments;

import com.adyen.checkout.core.model.ModelObject;

public class Amount extends ModelObject {
    private String currency;
    private int value;

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }
}
