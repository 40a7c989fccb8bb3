// Stands in for the app's backend, which calls: one order of the user (order/v6/{id}) and its rating (order/v6/{id}/rate).
package backend;

import com.google.gson.JsonObject;

/** The rating routes, on the Store's orders. route answers null for a path that is not one of them. */
final class RatingRoutes {
    private RatingRoutes() {
    }

    static BackendServer.Reply route(Store store, String path, JsonObject body, Store.Account user) {
        String[] seg = path.substring(1).split("/");
        if (!path.startsWith("/api/order/v6/") || seg.length < 4 || seg.length > 5) return null;
        if (seg.length == 5 && !seg[4].equals("rate")) return null;
        if (user == null) throw new BackendServer.Failure(401, "UNAUTHORIZED");
        Store.Order order = store.orders.get(seg[3]);
        if (order == null || order.user != user) throw new BackendServer.Failure(404, "ORDER_NOT_FOUND");
        if (seg.length == 4) {
            JsonObject response = new JsonObject();
            response.add("order", order.json);
            return new BackendServer.Reply(200, response);
        }
        // Each stage of the rating sheet sends the whole rating so far; the latest is kept.
        if (!order.state().equals("REDEEMED")) throw new BackendServer.Failure(409, "ORDER_NOT_COLLECTED");
        int overall = body.has("overall") ? body.getAsJsonObject("overall").get("score").getAsInt() : 0;
        if (overall < 1 || overall > 5) throw new BackendServer.Failure(400, "INVALID_RATING");
        order.rating = body;
        order.json.addProperty("overallRating", overall);
        order.json.addProperty("isRated", true);
        return new BackendServer.Reply(200, new JsonObject());
    }
}
