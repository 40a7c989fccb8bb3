// Stands in for the app's backend, which calls: location/v1/search, location/v1/lookup and
// map/v1/listAllBusinessLocationPicker, answered from the stores' pick-up places in the Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The places known here are the stores' pick-up places: an address "street, postcode city" at a position. */
final class MapRoutes {
    private MapRoutes() {}

    /** The answer for [path], or null when it is not one of these routes. */
    static com.google.gson.JsonElement route(Store store, String path, JsonObject body) {
        switch (path) {
            case "/api/location/v1/search": {
                String query = String.valueOf(Store.str(body, "query")).trim().toLowerCase(Locale.ROOT);
                JsonObject origin = body.has("origin") && body.get("origin").isJsonObject() ? body.getAsJsonObject("origin") : null;
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject place : places(store)) {
                    if (!query.isEmpty() && (place.get("address").getAsString().toLowerCase(Locale.ROOT).contains(query)
                            || place.get("city").getAsString().toLowerCase(Locale.ROOT).contains(query))) {
                        found.add(place);
                    }
                }
                found.sort(Comparator.comparingDouble(p -> distance(p, origin)));
                JsonObject response = new JsonObject();
                response.add("results", Store.array(found));
                return response;
            }
            case "/api/location/v1/lookup": {
                JsonObject nearest = null;
                for (JsonObject place : places(store)) {
                    if (nearest == null || distance(place, body) < distance(nearest, body)) nearest = place;
                }
                JsonObject response = new JsonObject();
                response.add("result", nearest);
                return response;
            }
            case "/api/map/v1/listAllBusinessLocationPicker": {
                JsonArray locations = new JsonArray();
                for (JsonObject place : places(store)) locations.add(place.get("location"));
                JsonObject response = new JsonObject();
                response.add("locations", locations);
                return response;
            }
            default:
                return null;
        }
    }

    /** One place per store with a position, as a LocationResult: address, city, countryIso, location. */
    private static List<JsonObject> places(Store store) {
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        for (JsonObject item : store.items.values()) {
            JsonObject at = item.getAsJsonObject("pickupLocation");
            String address = Store.str(at, "address");
            if (!at.has("latLngInfo") || address == null) continue;
            String last = address.substring(address.lastIndexOf(',') + 1).trim();
            JsonObject place = new JsonObject();
            place.addProperty("address", address);
            place.addProperty("city", last.replaceFirst("^[0-9]+\\s*", ""));
            place.addProperty("countryIso", store.countryIso);
            place.add("location", at.get("latLngInfo").deepCopy());
            byStore.putIfAbsent(Store.str(item.getAsJsonObject("store"), "store_id"), place);
        }
        return new ArrayList<>(byStore.values());
    }

    private static double distance(JsonObject place, JsonObject origin) {
        if (origin == null || !origin.has("latitude")) return 0;
        JsonObject item = new JsonObject();
        JsonObject at = new JsonObject();
        at.add("latLngInfo", place.get("location"));
        item.add("pickupLocation", at);
        return Store.distance(item, origin);
    }
}
