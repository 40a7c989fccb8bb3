// Stand-in for Adyen Checkout 4.x IdealPaymentMethod (not on Maven Central): iDEAL details (the chosen issuer).
package com.adyen.checkout.components.model.payments.request;

import org.json.JSONException;
import org.json.JSONObject;

public class IdealPaymentMethod extends PaymentMethodDetails {
    private String issuer;
    /** Stand-in: the bank's answer to the redirect, made up front by the payment stand-in. */
    private String authorization;

    public IdealPaymentMethod() { setType("ideal"); }

    public String getIssuer() { return issuer; }

    public void setIssuer(String issuer) { this.issuer = issuer; }

    public void setAuthorization(String authorization) { this.authorization = authorization; }

    /**
     * Also writes authorization, a key Adyen's iDEAL details do not have.
     */
    @Override
    protected void writeTo(JSONObject json) throws JSONException {
        super.writeTo(json);
        json.putOpt("issuer", issuer);
        json.putOpt("authorization", authorization);
    }
}
