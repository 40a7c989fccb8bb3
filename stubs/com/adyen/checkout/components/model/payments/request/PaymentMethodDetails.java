// Stand-in for Adyen Checkout 4.x PaymentMethodDetails (not on Maven Central): the details a payment component collected, as JSON.
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaymentMethodDetails extends ModelObject {
    public static final Serializer<PaymentMethodDetails> SERIALIZER = new Serializer<PaymentMethodDetails>() {
        @Override
        public JSONObject serialize(PaymentMethodDetails modelObject) {
            JSONObject json = new JSONObject();
            try {
                modelObject.writeTo(json);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return json;
        }

        // Always throws here, unlike Adyen's, which picks the subclass serializer from the type
        // field.
        @Override
        public PaymentMethodDetails deserialize(JSONObject jsonObject) {
            throw new UnsupportedOperationException("PaymentMethodDetails is only sent, never read");
        }
    };

    private String type;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    protected void writeTo(JSONObject json) throws JSONException {
        json.putOpt("type", type);
    }
}
