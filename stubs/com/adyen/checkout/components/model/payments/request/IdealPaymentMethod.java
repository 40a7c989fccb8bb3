// Stand-in for Adyen Checkout 4.x IdealPaymentMethod (not on Maven Central): iDEAL details (the chosen issuer).
package com.adyen.checkout.components.model.payments.request;

import org.json.JSONException;
import org.json.JSONObject;

public class IdealPaymentMethod extends PaymentMethodDetails {
    private String issuer;

    public IdealPaymentMethod() { setType("ideal"); }

    public String getIssuer() { return issuer; }

    public void setIssuer(String issuer) { this.issuer = issuer; }

    @Override
    protected void writeTo(JSONObject json) throws JSONException {
        super.writeTo(json);
        json.putOpt("issuer", issuer);
    }
}
