// Stand-in for Adyen Checkout 4.x MBWayPaymentMethod (not on Maven Central): MB WAY details (the phone number).
package com.adyen.checkout.components.model.payments.request;

import org.json.JSONException;
import org.json.JSONObject;

public class MBWayPaymentMethod extends PaymentMethodDetails {
    private String telephoneNumber;

    public MBWayPaymentMethod() { setType("mbway"); }

    public String getTelephoneNumber() { return telephoneNumber; }

    public void setTelephoneNumber(String telephoneNumber) { this.telephoneNumber = telephoneNumber; }

    @Override
    protected void writeTo(JSONObject json) throws JSONException {
        super.writeTo(json);
        json.putOpt("telephoneNumber", telephoneNumber);
    }
}
