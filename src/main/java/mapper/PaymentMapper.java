/*
 * Converts the backend's payment method records into Adyen checkout objects, either a fresh method
 * or a stored card. Both paths parse the record's raw Adyen JSON through payload. They then take
 * type, name and (for stored cards) id from that JSON, and fall back to the record's own fields
 * for any key the JSON lacks.
 */
package mapper;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the backend's payment methods to Adyen's: the Adyen payload (the method's JSON as Adyen sent
 * it) when there is one, else the type and display name.
 */
public final class PaymentMapper {
    private PaymentMapper() {
    }

    private static JSONObject payload(PaymentMethods paymentMethods) {
        String json = paymentMethods.getAdyenPayload();
        // A missing or unparsable payload becomes an empty object, so the callers below always get
        // a non-null object and use the record's fields for every key.
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String type(PaymentMethods paymentMethods) {
        // Locale.ROOT keeps the lowercasing independent of the device language. A null payment
        // type yields null, and that null becomes the type when the payload has none.
        return paymentMethods.getPaymentType() == null ? null : paymentMethods.getPaymentType().name().toLowerCase(java.util.Locale.ROOT);
    }

    public static PaymentMethod toPaymentMethod(PaymentMethods paymentMethods) {
        JSONObject json = payload(paymentMethods);
        PaymentMethod method = PaymentMethod.SERIALIZER.deserialize(json);
        method.setType(json.optString("type", type(paymentMethods)));
        method.setName(json.optString("name", paymentMethods.getDisplayName()));
        return method;
    }

    public static StoredPaymentMethod toStoredPaymentMethod(PaymentMethods paymentMethods) {
        JSONObject json = payload(paymentMethods);
        StoredPaymentMethod method = new StoredPaymentMethod();
        method.setType(json.optString("type", type(paymentMethods)));
        method.setName(json.optString("name", paymentMethods.getDisplayName()));
        method.setId(json.optString("id", paymentMethods.getCardIdentifier()));
        method.setLastFour(json.optString("lastFour", null));
        return method;
    }
}
