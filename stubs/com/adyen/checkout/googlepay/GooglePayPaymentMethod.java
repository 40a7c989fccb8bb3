// Stand-in for Adyen Checkout's GooglePayPaymentMethod (the Google Pay token sent to Adyen).
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

/**
 * Adyen's class also has googlePayCardNetwork; this stub omits it.
 */
public class GooglePayPaymentMethod extends PaymentMethodDetails {
    private String googlePayToken;

    public String getGooglePayToken() {
        return googlePayToken;
    }

    public void setGooglePayToken(String googlePayToken) {
        this.googlePayToken = googlePayToken;
    }

    @Override
    protected void writeTo(org.json.JSONObject json) throws org.json.JSONException {
        super.writeTo(json);
        json.putOpt("googlePayToken", googlePayToken);
    }
}
