// Stand-in for Adyen Checkout 4.x PaymentMethod (not on Maven Central): a payment method's type and name, from/to JSON.
package com.adyen.checkout.components.model.paymentmethods;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethod extends ModelObject {
    public static final Serializer<PaymentMethod> SERIALIZER = new Serializer<PaymentMethod>() {
        @Override
        public JSONObject serialize(PaymentMethod modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("type", modelObject.type);
                json.putOpt("name", modelObject.name);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return json;
        }

        // Only type, name and issuers are read, whereas Adyen's deserializer also reads fields
        // such as brands and details, so those are lost here.
        @Override
        public PaymentMethod deserialize(JSONObject jsonObject) {
            PaymentMethod method = new PaymentMethod();
            method.type = jsonObject.optString("type", null);
            method.name = jsonObject.optString("name", null);
            org.json.JSONArray issuers = jsonObject.optJSONArray("issuers");
            for (int i = 0; issuers != null && i < issuers.length(); i++) {
                JSONObject issuer = issuers.optJSONObject(i);
                method.issuers.add(new Issuer(issuer.optString("id"), issuer.optString("name")));
            }
            return method;
        }
    };

    private String type;
    private String name;
    private final java.util.List<Issuer> issuers = new java.util.ArrayList<>();

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /** The banks to choose from (issuer-list methods such as iDEAL). */
    public java.util.List<Issuer> getIssuers() { return issuers; }
}
