// Stand-in for Adyen Checkout's StoredPaymentMethod (a saved Adyen payment method): id plus card data.
package com.adyen.checkout.components.model.paymentmethods;

public class StoredPaymentMethod extends PaymentMethod {
    private String id;
    private String lastFour;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }
}
