// Stands in for the app's backend, which calls: price calculation, payment methods of an item, order create / abort / cancel / pay / status, payment/v3 (with biometrics).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import payments.PaymentStandIn;

/** The checkout routes, on the Store's orders. route answers null for a path that is not one of them. */
final class CheckoutRoutes {
    private CheckoutRoutes() {
    }

    static BackendServer.Reply route(Store store, String path, JsonObject body, Store.Account user) {
        String[] seg = path.substring(1).split("/");
        if (seg.length == 5 && path.startsWith("/api/item/v7/") && seg[4].equals("getPriceCalculations")) {
            JsonObject item = item(store, user, seg[3]);
            long unit = item.getAsJsonObject("information").getAsJsonObject("displayPrice").get("minorUnits").getAsLong();
            int left = store.perCustomerLimit(seg[3]) - store.heldBy(user, seg[3]);
            JsonArray prices = new JsonArray();
            for (JsonElement q : body.has("quantities") ? body.getAsJsonArray("quantities") : new JsonArray()) {
                int quantity = q.getAsInt();
                if (quantity < 1 || quantity > left) continue;
                JsonObject total = store.price(0);
                total.addProperty("minorUnits", unit * quantity);
                JsonObject price = new JsonObject();
                price.addProperty("quantity", quantity);
                price.add("priceExcludingTaxes", total);
                price.add("priceIncludingTaxes", total);
                price.add("salesTaxes", new JsonArray());
                prices.add(price);
            }
            return ok(prices);
        }
        if (seg.length == 5 && path.startsWith("/api/paymentMethod/v1/item/")) {
            item(store, user, seg[4]);
            String supported = body.has("supportedTypes") ? body.get("supportedTypes").toString() : null;
            JsonArray methods = new JsonArray();
            for (List<JsonObject> list : List.of(store.savedPaymentMethods.getOrDefault(user.id(), List.of()), store.paymentMethods)) {
                for (JsonObject m : list) {
                    if (supported == null || supported.contains("\"" + Store.str(m, "paymentType") + "\"")) methods.add(m);
                }
            }
            JsonObject response = new JsonObject();
            response.add("paymentMethods", methods);
            // The client token here is a made-up string built from the user id, not one issued by
            // Braintree, so a real Braintree client SDK given it would fail to parse it as a
            // client token.
            response.addProperty("braintreeClientToken", "standin-client-token-" + user.id());
            return ok(response);
        }
        if (seg.length == 5 && path.startsWith("/api/order/v6/create/")) {
            JsonObject item = item(store, user, seg[4]);
            int count = body.has("itemCount") ? body.get("itemCount").getAsInt() : 1;
            if (count < 1) throw new BackendServer.Failure(400, "INVALID_ITEM_COUNT");
            int stock = item.get("itemsAvailable").getAsInt();
            JsonObject response = new JsonObject();
            if (stock <= 0) response.addProperty("state", "SOLD_OUT");
            else if (store.heldBy(user, seg[4]) + count > store.perCustomerLimit(seg[4])) response.addProperty("state", "OVER_USER_LIMIT");
            else if (count > stock) response.addProperty("state", "INSUFFICIENT_STOCK");
            else {
                response.addProperty("state", "SUCCESS");
                response.add("order", store.createOrder(user, seg[4], count).json);
            }
            return ok(response);
        }
        if (seg.length == 5 && path.startsWith("/api/order/v6/") && (seg[4].equals("abort") || seg[4].equals("cancel"))) {
            Store.Order order = order(store, user, seg[3]);
            boolean abort = seg[4].equals("abort");
            JsonObject response = new JsonObject();
            if (order.state().equals("REFUNDED_OR_CANCELLED")) response.addProperty("state", "ALREADY_CANCELLED");
            else if (abort != order.state().equals("ACTIVE")) response.addProperty("state", "FAILED"); // abort: unpaid only; cancel: paid only
            else {
                store.cancelOrder(order);
                response.addProperty("state", abort ? "ABORTED" : "CANCELLED");
            }
            return ok(response);
        }
        if (seg.length == 5 && path.startsWith("/api/order/v6/") && seg[4].equals("pay")) {
            Store.Order order = order(store, user, seg[3]);
            if (!order.state().equals("ACTIVE")) throw new BackendServer.Failure(409, "ORDER_NOT_PAYABLE");
            order.paymentId = "p-" + java.util.UUID.randomUUID();
            order.paymentProvider = Store.str(body, "paymentProvider");
            authorize(order, body.getAsJsonObject("authorization"));
            String card = Store.str(body.getAsJsonObject("authorization"), "cardIdentifier");
            if (card != null) store.paymentCards.put(order.paymentId, card);
            return ok(payment(order));
        }
        if (seg.length == 5 && path.startsWith("/api/order/v6/") && seg[4].equals("status")) {
            Store.Order order = order(store, user, seg[3]);
            settle(store, order);
            JsonObject info = new JsonObject();
            info.addProperty("orderId", order.id());
            info.addProperty("state", order.state());
            info.addProperty("paymentId", order.paymentId);
            return ok(info);
        }
        if ((seg.length == 4 || seg.length == 5) && path.startsWith("/api/payment/v3/")) {
            Store.Order order = null;
            for (Store.Order o : store.orders.values()) if (seg[3].equals(o.paymentId) && o.user == user) order = o;
            if (order == null) throw new BackendServer.Failure(404, "PAYMENT_NOT_FOUND");
            if (seg.length == 5 && seg[4].equals("biometrics")) {
                // The saved card the payment used or saved; no card's biometric key is ever registered here, so no payload.
                JsonObject biometrics = new JsonObject();
                biometrics.addProperty("savedPaymentMethodIdentifier", store.paymentCards.get(order.paymentId));
                return ok(biometrics);
            }
            if (seg.length == 5 && !seg[4].equals("additionalAuthorization")) return null;
            if (seg.length == 5) {
                if (!"ACTIVE".equals(order.paymentState) || !order.state().equals("ACTIVE")) throw new BackendServer.Failure(409, "PAYMENT_NOT_PENDING");
                authorize(order, body.getAsJsonObject("authorizationPayload"));
            }
            settle(store, order);
            return ok(payment(order));
        }
        return null;
    }

    /** Records the payment stand-in's authorization: the payment waits to settle (ACTIVE). */
    private static void authorize(Store.Order order, JsonObject authorization) {
        StringBuilder text = new StringBuilder();
        if (authorization != null) {
            for (String key : new String[] {"adyenAuthorizationPayload", "braintreeNonce", "details", "paymentData", "biometricsPayload"}) {
                if (Store.str(authorization, key) != null) text.append(Store.str(authorization, key)).append(' ');
            }
        }
        order.authorization = text.toString();
        order.saveCard = authorization != null && authorization.has("savePaymentMethod") && authorization.get("savePaymentMethod").getAsBoolean();
        order.paymentState = "ACTIVE";
    }

    /** The provider's answer arrives: paid (the order is AUTHORIZED) unless the stand-in declined; a declined order stays reserved. */
    static void settle(Store store, Store.Order order) {
        if (!"ACTIVE".equals(order.paymentState) || order.authorization == null || !order.state().equals("ACTIVE")) return;
        boolean paid = PaymentStandIn.authorized(order.authorization);
        order.authorization = null;
        order.paymentState = paid ? "AUTHORIZED" : "REFUNDED_OR_CANCELLED";
        if (!paid) return;
        order.setState("AUTHORIZED");
        if (order.saveCard && "ADYEN".equals(order.paymentProvider) && !store.paymentCards.containsKey(order.paymentId)) {
            String card = "card-" + order.paymentId;
            store.paymentCards.put(order.paymentId, card);
            JsonObject saved = Store.method("CREDITCARD", "ADYEN", "adyenSavedPaymentMethod", "{\"type\":\"scheme\",\"id\":\"" + card + "\"}", "Card");
            saved.addProperty("cardIdentifier", card);
            store.savedPaymentMethods.computeIfAbsent(order.user.id(), k -> new java.util.ArrayList<>()).add(saved);
        }
    }

    private static JsonObject payment(Store.Order order) {
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", order.paymentId);
        payment.addProperty("orderId", order.id());
        payment.addProperty("state", order.paymentState);
        return payment;
    }

    private static JsonObject item(Store store, Store.Account user, String itemId) {
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        JsonObject item = store.item(itemId);
        if (item == null) throw new BackendServer.Failure(404, "ITEM_NOT_FOUND");
        return item;
    }

    private static Store.Order order(Store store, Store.Account user, String orderId) {
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        Store.Order order = store.orders.get(orderId);
        if (order == null || order.user != user) throw new BackendServer.Failure(404, "ORDER_NOT_FOUND");
        return order;
    }

    private static BackendServer.Reply ok(JsonElement body) {
        return new BackendServer.Reply(200, body);
    }
}
