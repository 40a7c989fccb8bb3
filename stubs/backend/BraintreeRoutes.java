// Stands in for the app's backend, which calls: payment/v3/{paymentId}/biometrics for a payment made through Braintree.
package backend;

import com.google.gson.JsonObject;

/** The Braintree payment routes. route answers null for a path that is not one of them. */
final class BraintreeRoutes {
    private BraintreeRoutes() {
    }

    static BackendServer.Reply route(Store store, String path, Store.Account user) {
        String[] seg = path.substring(1).split("/");
        if (seg.length != 5 || !path.startsWith("/api/payment/v3/") || !seg[4].equals("biometrics") || user == null) return null;
        for (Store.Order order : store.orders.values()) {
            // The stand-in keeps no Braintree card, so there is no biometric payload to enrol.
            if (seg[3].equals(order.paymentId) && order.user == user && "BRAINTREE".equals(order.paymentProvider)) {
                return new BackendServer.Reply(200, new JsonObject());
            }
        }
        return null;
    }
}
