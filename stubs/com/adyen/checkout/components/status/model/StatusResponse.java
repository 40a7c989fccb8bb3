// Stand-in for Adyen Checkout's StatusResponse: the polled state of a payment ("pending", "received", ...).
package com.adyen.checkout.components.status.model;

public class StatusResponse {
    public final String type;
    public final String payload;
    public final String resultCode;

    public StatusResponse(String type, String payload, String resultCode) {
        this.type = type;
        this.payload = payload;
        this.resultCode = resultCode;
    }

    /** Final when the payment is no longer pending. */
    public boolean isFinal() {
        return resultCode != null && !"pending".equalsIgnoreCase(resultCode);
    }
}
