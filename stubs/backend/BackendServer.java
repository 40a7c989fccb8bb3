// Stands in for the app's backend: a small HTTP server on 127.0.0.1 answering the calls of g7.ApiService from the in-memory Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Start with {@link #start(int)} (0 = any free port) or from the command line:
 * {@code --port 8080 --data stubs/backend/sample-data.json}. Calls that need a user answer 401
 * without a valid "Authorization: Bearer <accessToken>".
 */
public final class BackendServer {

    public final Store store = new Store();
    private final HttpServer http;

    /** An answer other than 200: the status and an error code in the body {"errors":[{"code":...}]}. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    /** A status and a body (null = no body). */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String data = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) data = args[i + 1];
        }
        BackendServer server = start(port);
        if (data != null) server.store.loadFile(data);
        System.out.println("[backend] listening on " + server.baseUrl() + " with " + server.store.items.size() + " items");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            synchronized (store) {
                reply = route(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body, token);
            }
        } catch (Failure f) {
            reply = new Reply(f.status, errors(f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, errors("INTERNAL_ERROR"));
        }
        byte[] bytes = reply.body == null ? null : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }

    private Reply route(String path, String query, JsonObject body, String token) {
        Store.Account user = store.accountByToken(token);
        String[] seg = path.substring(1).split("/");
        switch (path) {
            // ---- app and account ----
            case "/api/app/v1/app_settings": {
                JsonObject settings = new JsonObject();
                settings.addProperty("minimumAppVersion", store.minimumAppVersion);
                settings.addProperty("latestAppVersion", store.latestAppVersion);
                settings.addProperty("termsUrl", store.termsUrl);
                settings.addProperty("privacyUrl", store.privacyUrl);
                return ok(settings);
            }
            case "/api/app/v1/user_settings": {
                need(user);
                JsonObject settings = new JsonObject();
                settings.add("isBusiness", user.user.get("isBusiness"));
                settings.addProperty("blogUrl", store.blogUrl);
                settings.addProperty("hasExpiredPaymentMethods", user.hasExpiredPaymentMethods);
                return ok(settings);
            }
            case "/api/app/v1/savePushToken":
                need(user);
                user.pushToken = Store.str(body, "pushToken");
                if (body.has("notificationsEnabled")) user.notificationsEnabled = body.get("notificationsEnabled").getAsBoolean();
                return ok(new JsonObject());
            case "/env/v1/list.json": {
                JsonArray entries = new JsonArray();
                entries.add(server("Local backend stand-in", baseUrl()));
                entries.add(server("Local backend stand-in (localhost)", baseUrl().replace("127.0.0.1", "localhost")));
                store.environments.forEach((name, base) -> entries.add(server(name, base)));
                JsonObject list = new JsonObject();
                list.add("entries", entries);
                return ok(list);
            }
            case "/api/user/v1/":
                need(user);
                return ok(user.user);
            case "/api/user/v1/update": {
                need(user);
                String email = Store.str(body, "email");
                Store.Account other = store.accountByEmail(email);
                if (other != null && other != user) throw new Failure(409, "EMAIL_ALREADY_IN_USE");
                for (String key : body.keySet()) {
                    if (!key.equals("userId")) user.user.add(key, body.get(key));
                }
                return ok(user.user);
            }
            case "/api/user/v1/resendWelcomeEmail": { // only to the user's current address
                need(user);
                String email = Store.str(body, "email");
                if (email == null || !email.equalsIgnoreCase(Store.str(user.user, "email"))) throw new Failure(400, "EMAIL_MISMATCH");
                user.welcomeEmailsSent.add(email);
                return ok(new JsonObject());
            }

            // ---- login ----
            case "/api/auth/v3/authByEmail": {
                String email = requireEmail(Store.str(body, "emailAddress"));
                if (!store.countEmailAttempt(email)) throw new Failure(429, "TOO_MANY_REQUESTS");
                JsonObject response = new JsonObject();
                if (store.accountByEmail(email) == null) {
                    response.addProperty("state", "TERMS"); // no account: the app signs up with signUpByEmail
                    return ok(response);
                }
                response.addProperty("state", "WAIT");
                response.addProperty("pollingId", store.startEmailLogin(email).pollingId);
                return ok(response);
            }
            case "/api/auth/v3/signUpByEmail": {
                String email = requireEmail(Store.str(body, "email"));
                if (!store.countEmailAttempt(email)) throw new Failure(429, "TOO_MANY_REQUESTS");
                store.createAccount(email, Store.str(body, "name"), Store.str(body, "countryId"),
                        body.has("newsletterOptIn") && body.get("newsletterOptIn").getAsBoolean());
                JsonObject response = new JsonObject();
                response.addProperty("state", "WAIT");
                response.addProperty("pollingId", store.startEmailLogin(email).pollingId);
                return ok(response);
            }
            case "/api/auth/v3/authByRequestPollingId": {
                Store.EmailLogin login = emailLogin(body);
                JsonObject response = store.loginResponse(login);
                return response == null ? new Reply(202, null) : ok(response);
            }
            case "/api/auth/v3/authByRequestPin": {
                Store.EmailLogin login = emailLogin(body);
                if (!login.pin.equals(Store.str(body, "requestPin"))) throw new Failure(400, "INVALID_PIN");
                login.confirmed = true;
                return ok(store.loginResponse(login));
            }
            case "/stub/confirm": { // the e-mail's login link, clicked
                String pollingId = query != null && query.startsWith("pollingId=") ? query.substring(10) : null;
                Store.EmailLogin login = store.emailLogins.get(pollingId);
                if (login == null) throw new Failure(404, "UNKNOWN_POLLING_ID");
                login.confirmed = true;
                return ok(new JsonObject());
            }
            case "/api/auth/v3/loginByThirdParty": {
                Store.Account account = store.accountByEmail(thirdPartyEmail(body));
                if (account == null) throw new Failure(404, "USER_NOT_FOUND");
                return ok(store.loginResponse(account));
            }
            case "/api/auth/v3/signUpByThirdParty": {
                String email = thirdPartyEmail(body);
                Store.Account account = store.createAccount(email, Store.str(body, "name"), Store.str(body, "countryId"),
                        body.has("newsletterOptIn") && body.get("newsletterOptIn").getAsBoolean());
                return ok(store.loginResponse(account));
            }
            case "/api/auth/v3/token/refresh": {
                JsonObject tokens = store.refresh(Store.str(body, "refreshToken"));
                if (tokens == null) throw new Failure(401, "INVALID_REFRESH_TOKEN");
                return ok(tokens);
            }
            case "/api/auth/v3/logout":
                need(user);
                store.logout(token);
                return ok(new JsonObject());

            // ---- discover, items, favourites ----
            case "/api/discover/v1/": {
                JsonArray buckets = new JsonArray();
                for (String filler : new String[] {"Favorites", "Recommended", "NearBy"}) {
                    if (user == null && !filler.equals("NearBy")) continue;
                    JsonObject bucket = bucket(filler, user, body, 1, 10);
                    if (bucket.getAsJsonArray("items").size() > 0) buckets.add(bucket);
                }
                JsonObject response = new JsonObject();
                response.add("buckets", buckets);
                return ok(response);
            }
            case "/api/discover/v1/bucket": {
                JsonObject response = new JsonObject();
                response.add("bucket", bucket(Store.str(body, "fillerType"), user, body, integer(body, "page"), integer(body, "pageSize")));
                return ok(response);
            }
            case "/api/item/v7/": {
                if (body.has("hiddenStoresOnly") && body.get("hiddenStoresOnly").getAsBoolean()) return ok(AccountRoutes.hiddenStoreItems(store, user));
                boolean favoritesOnly = body.has("favoritesOnly") && body.get("favoritesOnly").getAsBoolean();
                if (favoritesOnly) need(user);
                List<JsonObject> all = store.itemsFor(user, origin(body), radius(body), favoritesOnly,
                        body.has("withStockOnly") && body.get("withStockOnly").getAsBoolean());
                JsonObject response = new JsonObject();
                response.add("items", Store.array(Store.page(all, integer(body, "page"), integer(body, "pageSize"))));
                return ok(response);
            }
            default:
        }
        if (seg.length == 5 && path.startsWith("/api/item/v7/") && seg[4].equals("setFavorite")) {
            need(user);
            if (store.item(seg[3]) == null) throw new Failure(404, "ITEM_NOT_FOUND");
            if (body.has("isFavorite") && body.get("isFavorite").getAsBoolean()) user.favorites.add(seg[3]);
            else user.favorites.remove(seg[3]);
            return ok(new JsonObject());
        }
        if (seg.length == 4 && path.startsWith("/api/item/v7/")) {
            if (store.item(seg[3]) == null) throw new Failure(404, "ITEM_NOT_FOUND");
            return ok(store.itemFor(seg[3], user, origin(body)));
        }
        if (seg.length == 4 && path.startsWith("/api/impact/v1/")) {
            need(user);
            if (!seg[3].equals(user.id())) throw new Failure(403, "FORBIDDEN");
            JsonObject impact = new JsonObject();
            impact.addProperty("magicBagCount", user.bagsSaved);
            JsonObject saved = store.price(0);
            saved.addProperty("minorUnits", user.moneySavedMinor);
            impact.add("moneySaved", saved);
            impact.addProperty("co2eSaved", user.co2eSavedKg);
            impact.addProperty("hasClickedOnImpactPrompt", user.hasClickedOnImpactPrompt);
            return ok(impact);
        }
        { Reply checkout = CheckoutRoutes.route(store, path, body, user); if (checkout != null) return checkout; }
        { Reply account = AccountRoutes.route(store, path, body, user); if (account != null) return account; }
        { Reply rating = RatingRoutes.route(store, path, body, user); if (rating != null) return rating; }
        if (MapRoutes.route(store, path, body) instanceof JsonObject map) return ok(map);
        throw new Failure(404, "NOT_FOUND");
    }

    private JsonObject bucket(String fillerType, Store.Account user, JsonObject request, Integer page, Integer pageSize) {
        boolean favorites = "Favorites".equals(fillerType);
        boolean recommended = "Recommended".equals(fillerType); // the items picked up in the user's collection times
        if (favorites || recommended) need(user);
        else if (!"NearBy".equals(fillerType)) throw new Failure(400, "UNKNOWN_FILLER_TYPE");
        List<JsonObject> all = store.itemsFor(user, origin(request), radius(request), favorites, false);
        if (recommended) all.removeIf(item -> !store.inPickedCollectionTimes(user, item));
        JsonObject bucket = new JsonObject();
        bucket.addProperty("title", favorites ? "Your favourites" : recommended ? "Recommended for you" : "Nearby");
        bucket.addProperty("displayType", recommended ? "PREFERENCES" : "CAROUSEL");
        bucket.addProperty("fillerType", fillerType);
        bucket.add("items", Store.array(Store.page(all, page, pageSize)));
        return bucket;
    }

    private Store.EmailLogin emailLogin(JsonObject body) {
        Store.EmailLogin login = store.emailLogins.get(Store.str(body, "requestPollingId"));
        if (login == null || !login.email.equalsIgnoreCase(String.valueOf(Store.str(body, "email")))) {
            throw new Failure(400, "UNKNOWN_POLLING_ID");
        }
        return login;
    }

    /** The Google / Facebook sign-in stand-ins issue the token "google:<email>" / "facebook:<email>". */
    private static String thirdPartyEmail(JsonObject body) {
        String token = String.valueOf(Store.str(body, "token"));
        int colon = token.indexOf(':');
        String provider = colon < 0 ? "" : token.substring(0, colon);
        String wanted = Store.str(body, "provider");
        boolean known = provider.equals("google") || provider.equals("facebook");
        if (!known || (wanted != null && !wanted.equalsIgnoreCase(provider))) throw new Failure(401, "INVALID_TOKEN");
        return requireEmail(token.substring(colon + 1));
    }

    private static String requireEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, "INVALID_EMAIL");
        return email.trim();
    }

    private static void need(Store.Account user) {
        if (user == null) throw new Failure(401, "UNAUTHORIZED");
    }

    private static JsonObject origin(JsonObject body) {
        return body.has("origin") && body.get("origin").isJsonObject() ? body.getAsJsonObject("origin") : null;
    }

    private static Double radius(JsonObject body) {
        return body.has("radius") && !body.get("radius").isJsonNull() ? body.get("radius").getAsDouble() : null;
    }

    private static Integer integer(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : null;
    }

    private static JsonObject server(String name, String base) {
        JsonObject server = new JsonObject();
        server.addProperty("name", name);
        server.addProperty("domain", base.substring(0, base.length() - 1));
        server.addProperty("production", false);
        return server;
    }

    private static JsonObject errors(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", list);
        return body;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }
}
