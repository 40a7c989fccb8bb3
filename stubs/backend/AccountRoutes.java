// Stands in for the app's backend, which calls: the user's payment methods and their removal, vouchers (voucher/v3), hidden stores (hiddenstore/v2), the order lists (order/v6/active, order/v6/inactive), the user's data request (gdpr/v1/{userId}/exportUserData), the item preferences (itempreferences/v1/{userId}), a store's sign-up (selfonboarding/v1/selfonboard), the contact form (support/v2/consumer/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The account screens' routes, on the Store. route answers null for a path that is not one of them. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static BackendServer.Reply route(Store store, String path, JsonObject body, Store.Account user) {
        String[] seg = path.substring(1).split("/");
        if (path.startsWith("/api/gdpr/v1/") && path.endsWith("/exportUserData")) return exportUserData(store, seg[3], body, user);
        if (path.equals("/api/selfonboarding/v1/selfonboard")) return selfOnboard(store, body, user);
        if (path.startsWith("/api/itempreferences/v1/") && (seg.length == 4 || (seg.length == 5 && seg[4].equals("update")))) {
            return itemPreferences(store, seg[3], seg.length == 5 ? body : null, user);
        }
        if (path.equals("/api/support/v2/consumer/")) return consumerSupport(store, body, user);
        boolean account = path.startsWith("/api/paymentMethod/v1/") || path.startsWith("/api/voucher/v3/")
                || path.startsWith("/api/hiddenstore/v2/") || path.equals("/api/order/v6/active") || path.equals("/api/order/v6/inactive");
        if (!account) return null;
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        switch (path) {
            case "/api/paymentMethod/v1/": {
                String supported = body.has("supportedTypes") ? body.get("supportedTypes").toString() : null;
                List<JsonObject> all = new ArrayList<>(store.savedPaymentMethods.getOrDefault(user.id(), List.of()));
                all.addAll(store.paymentMethods);
                all.add(Store.method("VOUCHER", "VOUCHER", "voucher", null, "Voucher"));
                JsonArray methods = new JsonArray();
                for (JsonObject m : all) {
                    if (supported == null || supported.contains("\"" + Store.str(m, "paymentType") + "\"")) methods.add(m);
                }
                JsonObject response = new JsonObject();
                response.add("paymentMethods", methods);
                return ok(response);
            }
            case "/api/paymentMethod/v1/savedpaymentmethod/delete": {
                String card = Store.str(body, "cardIdentifier");
                List<JsonObject> saved = store.savedPaymentMethods.getOrDefault(user.id(), new ArrayList<>());
                if (card == null || !saved.removeIf(m -> card.equals(Store.str(m, "cardIdentifier")))) {
                    throw new BackendServer.Failure(404, "PAYMENT_METHOD_NOT_FOUND");
                }
                return ok(state("SUCCESS"));
            }
            case "/api/voucher/v3/add": {
                Store.Voucher voucher = store.voucherByCode(Store.str(body, "voucherCode"));
                if (voucher == null) throw new BackendServer.Failure(404, "VOUCHER_NOT_FOUND");
                store.vouchersOf(user).add(voucher.id);
                JsonObject response = state(voucher.state());
                response.addProperty("id", voucher.id);
                return ok(response);
            }
            case "/api/voucher/v3/": {
                JsonArray list = new JsonArray();
                for (String id : store.vouchersOf(user)) {
                    Store.Voucher v = store.vouchers.get(id);
                    JsonObject row = new JsonObject();
                    row.addProperty("id", v.id);
                    row.addProperty("name", v.name);
                    row.addProperty("state", v.state());
                    list.add(row);
                }
                JsonObject response = new JsonObject();
                response.add("vouchers", list);
                return ok(response);
            }
            case "/api/hiddenstore/v2/unlock": {
                String storeId = store.hiddenStoreCodes.get(String.valueOf(Store.str(body, "code")).trim().toUpperCase());
                if (storeId == null) throw new BackendServer.Failure(404, "HIDDEN_STORE_NOT_FOUND");
                JsonObject response = state(store.unlockedStoresOf(user).add(storeId) ? "OK" : "ALREADY_UNLOCKED");
                response.addProperty("storeId", storeId);
                return ok(response);
            }
            case "/api/hiddenstore/v2/remove":
                if (!store.unlockedStoresOf(user).remove(Store.str(body, "storeId"))) throw new BackendServer.Failure(404, "HIDDEN_STORE_NOT_FOUND");
                return ok(state("OK"));
            case "/api/order/v6/active":
            case "/api/order/v6/inactive": {
                boolean active = path.endsWith("/active");
                List<JsonObject> orders = new ArrayList<>();
                for (Store.Order o : store.orders.values()) {
                    if (o.user == user && active == Store.isActiveOrder(o.state())) orders.add(0, o.json); // newest first
                }
                int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : orders.size();
                int from = active ? 0 : Math.min(orders.size(), (body.has("page") ? body.get("page").getAsInt() : 0) * size);
                int to = active ? orders.size() : Math.min(orders.size(), from + size);
                JsonArray list = new JsonArray();
                orders.subList(from, to).forEach(list::add);
                JsonObject response = new JsonObject();
                response.add("orderList", list);
                response.addProperty("hasMore", to < orders.size());
                return ok(response);
            }
            default:
        }
        if (path.startsWith("/api/voucher/v3/") && (seg.length == 4 || (seg.length == 5 && seg[4].equals("storeFilterList")))) {
            Store.Voucher v = store.vouchers.get(seg[3]);
            if (v == null || !store.vouchersOf(user).contains(v.id)) throw new BackendServer.Failure(404, "VOUCHER_NOT_FOUND");
            if (seg.length == 5) {
                JsonArray stores = new JsonArray();
                for (String storeId : v.storeIds) {
                    JsonObject s = new JsonObject();
                    s.addProperty("storeId", storeId);
                    s.addProperty("storeName", store.storeName(storeId));
                    stores.add(s);
                }
                JsonObject response = new JsonObject();
                response.add("stores", stores);
                return ok(response);
            }
            JsonObject details = new JsonObject();
            details.addProperty("id", v.id);
            details.addProperty("name", v.name);
            details.addProperty("shortDescription", v.description);
            details.addProperty("state", v.state());
            details.addProperty("validFrom", v.validFrom.toString());
            details.addProperty("validTo", v.validTo.toString());
            details.addProperty("itemsLeft", v.itemsLeft);
            details.add("maxItemPrice", store.price(v.maxItemPrice));
            return ok(details);
        }
        return null;
    }

    /** The items of the stores the user unlocked (the hidden-stores list). */
    static JsonObject hiddenStoreItems(Store store, Store.Account user) {
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        JsonArray items = new JsonArray();
        for (String id : store.items.keySet()) {
            JsonObject item = store.itemFor(id, user, null);
            if (store.unlockedStoresOf(user).contains(Store.str(item.getAsJsonObject("store"), "store_id"))) items.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    /** Records a request to send the user's data to the e-mail address given (the user's own id only). */
    private static BackendServer.Reply exportUserData(Store store, String userId, JsonObject body, Store.Account user) {
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        if (!user.id().equals(userId)) throw new BackendServer.Failure(403, "FORBIDDEN");
        String email = Store.str(body, "email");
        if (email == null || !email.contains("@")) throw new BackendServer.Failure(400, "INVALID_EMAIL");
        store.dataExportRequests.computeIfAbsent(userId, k -> new ArrayList<>()).add(email);
        return ok(new JsonObject());
    }

    /**
     * The user's item preferences: every choice offered, each with whether the user picked it. An
     * update (the same shape) first keeps the picked choices of each list it carries; an unknown
     * choice refuses the whole update.
     */
    private static BackendServer.Reply itemPreferences(Store store, String userId, JsonObject update, Store.Account user) {
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        if (!user.id().equals(userId)) throw new BackendServer.Failure(403, "FORBIDDEN");
        if (update != null) {
            Map<String, Set<String>> picked = new HashMap<>();
            for (String list : Store.PREFERENCE_CHOICES.keySet()) {
                if (!update.has(list) || !update.get(list).isJsonArray()) continue;
                Set<String> keys = new LinkedHashSet<>();
                for (JsonElement e : update.getAsJsonArray(list)) {
                    JsonObject choice = e.getAsJsonObject();
                    String key = Store.str(choice, "key");
                    if (!Store.PREFERENCE_CHOICES.get(list).containsKey(key)) throw new BackendServer.Failure(400, "UNKNOWN_PREFERENCE");
                    if (choice.has("selected") && choice.get("selected").getAsBoolean()) keys.add(key);
                }
                picked.put(list, keys);
            }
            picked.forEach((list, keys) -> {
                store.pickedPreferences(user, list).clear();
                store.pickedPreferences(user, list).addAll(keys);
            });
        }
        JsonObject answer = new JsonObject();
        Store.PREFERENCE_CHOICES.forEach((list, choices) -> {
            JsonArray shown = new JsonArray();
            choices.forEach((key, title) -> {
                JsonObject choice = new JsonObject();
                choice.addProperty("key", key);
                choice.addProperty("title", title);
                choice.addProperty("selected", store.pickedPreferences(user, list).contains(key));
                shown.add(choice);
            });
            answer.add(list, shown);
        });
        return ok(answer);
    }

    /** Records a store's sign-up: a store name, a valid e-mail address and a known country (ISO code) are needed. */
    private static BackendServer.Reply selfOnboard(Store store, JsonObject body, Store.Account user) {
        String name = Store.str(body, "storeName");
        String email = Store.str(body, "email");
        String country = Store.str(body, "countryIso");
        if (name == null || name.isBlank()) throw new BackendServer.Failure(400, "MISSING_STORE_NAME");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.Failure(400, "INVALID_EMAIL");
        if (country == null || !Arrays.asList(Locale.getISOCountries()).contains(country)) throw new BackendServer.Failure(400, "INVALID_COUNTRY");
        JsonObject signup = body.deepCopy();
        if (user != null) signup.addProperty("userId", user.id());
        store.selfOnboardings.add(signup);
        return ok(new JsonObject());
    }

    /** Keeps the contact form's request and answers its id. */
    private static BackendServer.Reply consumerSupport(Store store, JsonObject body, Store.Account user) {
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        JsonObject kept = body.deepCopy();
        kept.addProperty("userId", user.id());
        synchronized (store) {
            kept.addProperty("supportRequestId", "s" + (store.supportRequests.size() + 1));
            store.supportRequests.add(kept);
        }
        JsonObject response = state("RECEIVED");
        response.add("supportRequestId", kept.get("supportRequestId"));
        return ok(response);
    }

    private static JsonObject state(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        return o;
    }

    private static BackendServer.Reply ok(JsonElement body) {
        return new BackendServer.Reply(200, body);
    }
}
