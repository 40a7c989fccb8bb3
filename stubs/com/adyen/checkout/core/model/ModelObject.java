// Stand-in for Adyen Checkout 4.x com.adyen.checkout.core.model.ModelObject (not on Maven Central): JSON model base.
package com.adyen.checkout.core.model;

import org.json.JSONObject;

/**
 * Not Parcelable here, unlike Adyen's.
 */
public abstract class ModelObject {
    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T modelObject);

        T deserialize(JSONObject jsonObject);
    }
}
