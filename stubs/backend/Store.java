// Stands in for the app's backend: its in-memory data (accounts, sessions, e-mail logins, stores and items, favourites).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** All state of the stand-in. Items are kept in the app's Item JSON shape, users in its UserData shape. */
public final class Store {

    /** One user: the UserData JSON plus what the backend keeps about them. */
    public static final class Account {
        public final JsonObject user;
        public final Set<String> favorites = new LinkedHashSet<>();
        public String pushToken;
        public Boolean notificationsEnabled;
        public boolean hasExpiredPaymentMethods;
        public int bagsSaved;
        public long moneySavedMinor;
        public double co2eSavedKg;
        public boolean hasClickedOnImpactPrompt;
        /** The addresses a verification (welcome) e-mail was sent to again, oldest first. */
        public final List<String> welcomeEmailsSent = new ArrayList<>();

        Account(JsonObject user) { this.user = user; }

        public String id() { return user.get("userId").getAsString(); }
    }

    /** An e-mail login waiting for its pin or its link. */
    public static final class EmailLogin {
        public final String pollingId = UUID.randomUUID().toString();
        public final String email;
        public final String pin;
        public boolean confirmed;
        JsonObject loginResponse;

        EmailLogin(String email, String pin) { this.email = email; this.pin = pin; }
    }

    public String minimumAppVersion = "1.0.0";
    public String latestAppVersion = "1.0.0";
    public String blogUrl = "https://blog.example/";
    public String currency = "EUR";
    public int accessTokenTtlSeconds = 3600;
    /** More e-mail login attempts than this for one address within the window answer "too many". */
    public int maxEmailAttempts = 5;
    public long emailAttemptWindowMillis = 10 * 60 * 1000L;

    public final Map<String, JsonObject> items = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, EmailLogin> emailLogins = new HashMap<>();
    /** Further servers the environment list offers besides this one (name -> base address). */
    public final Map<String, String> environments = new LinkedHashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, Long> accessExpiry = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, List<Long>> emailAttempts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    // ---- seeding ----

    /** Loads a seed: {"stores":[{"id","name","branch","description","address","latitude","longitude","items":[{"id","name","description","price","value","available","pickupStart","pickupEnd"}]}], "users":[{"email","name"}]}. */
    public synchronized void load(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        if (root.has("stores")) {
            for (JsonElement s : root.getAsJsonArray("stores")) {
                JsonObject store = s.getAsJsonObject();
                if (!store.has("items")) continue;
                for (JsonElement i : store.getAsJsonArray("items")) addItem(store, i.getAsJsonObject());
            }
        }
        if (root.has("users")) {
            for (JsonElement u : root.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                Account account = createAccount(str(user, "email"), str(user, "name"), str(user, "countryCode"), false);
                if (user.has("collectedOrder")) createOrder(account, str(user, "collectedOrder"), 1).setState("REDEEMED");
            }
        }
    }

    public void loadFile(String path) throws IOException {
        load(Files.readString(Path.of(path)));
    }

    /** Adds one item of a store, both in the seed file's plain form; returns the item in the app's Item shape. */
    public synchronized JsonObject addItem(JsonObject store, JsonObject item) {
        String itemId = item.has("id") ? str(item, "id") : String.valueOf(1000 + nextId++);
        String storeId = store.has("id") ? str(store, "id") : "store-" + str(store, "name");
        JsonObject info = new JsonObject();
        info.addProperty("itemId", itemId);
        info.addProperty("name", str(item, "name"));
        info.addProperty("description", str(item, "description"));
        info.add("displayPrice", price(item.has("price") ? item.get("price").getAsDouble() : 0));
        info.add("displayValue", price(item.has("value") ? item.get("value").getAsDouble() : 0));
        info.addProperty("packagingOption", "BAG_ALLOWED");
        addRating(info, item);
        info.add("logoPicture", placeholderPicture(itemId));
        JsonObject storeInfo = new JsonObject();
        storeInfo.addProperty("store_id", storeId);
        storeInfo.addProperty("storeName", str(store, "name"));
        storeInfo.addProperty("branch", str(store, "branch"));
        storeInfo.addProperty("description", str(store, "description"));
        JsonObject location = new JsonObject();
        if (store.has("latitude")) { // without a position the item is in range of every search
            JsonObject latLng = new JsonObject();
            latLng.addProperty("latitude", store.get("latitude").getAsDouble());
            latLng.addProperty("longitude", store.get("longitude").getAsDouble());
            location.add("latLngInfo", latLng);
        }
        location.addProperty("address", str(store, "address"));
        JsonObject interval = new JsonObject();
        interval.addProperty("intervalStart", str(item, "pickupStart"));
        interval.addProperty("intervalEnd", str(item, "pickupEnd"));
        JsonObject full = new JsonObject();
        full.add("information", info);
        full.add("store", storeInfo);
        full.add("pickupInterval", interval);
        full.add("pickupLocation", location);
        if (item.has("donation")) full.add("isDonation", item.get("donation"));
        items.put(itemId, full);
        setAvailable(itemId, item.has("available") ? item.get("available").getAsInt() : 0);
        return full;
    }

    /** Shortest seeding for tests: one item of a store; returns the new item's id. */
    public synchronized String addItem(String storeName, String itemName, double price, int available) {
        JsonObject store = new JsonObject();
        store.addProperty("name", storeName);
        JsonObject item = new JsonObject();
        item.addProperty("name", itemName);
        item.addProperty("price", price);
        item.addProperty("value", price * 3);
        item.addProperty("available", available);
        return addItem(store, item).getAsJsonObject("information").get("itemId").getAsString();
    }

    public synchronized void setAvailable(String itemId, int available) {
        JsonObject item = items.get(itemId);
        item.addProperty("itemsAvailable", available);
        item.addProperty("itemState", available > 0 ? "AVAILABLE" : "SOLD_OUT");
    }

    public synchronized JsonObject item(String itemId) { return items.get(itemId); }

    JsonObject price(double amount) {
        JsonObject p = new JsonObject();
        p.addProperty("currency", currency);
        p.addProperty("minorUnits", Math.round(amount * 100));
        p.addProperty("decimals", 2);
        return p;
    }

    // ---- accounts and sessions ----

    public synchronized Account accountByEmail(String email) {
        for (Account a : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(str(a.user, "email"))) return a;
        }
        return null;
    }

    public synchronized Account createAccount(String email, String name, String countryCode, boolean newsletterOptIn) {
        Account existing = accountByEmail(email);
        if (existing != null) return existing;
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(nextId++));
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("countryCode", countryCode);
        user.addProperty("isBusiness", false);
        user.addProperty("newsletterOptIn", newsletterOptIn);
        Account account = new Account(user);
        accounts.put(account.id(), account);
        return account;
    }

    /** The account of a valid access token, or null. */
    public synchronized Account accountByToken(String accessToken) {
        String userId = accessToken == null ? null : accessTokens.get(accessToken);
        if (userId == null || accessExpiry.get(accessToken) < System.currentTimeMillis()) return null;
        return accounts.get(userId);
    }

    /** Issues a new access and refresh token pair: {accessToken, refreshToken, accessTokenTtlSeconds}. */
    public synchronized JsonObject issueTokens(Account account) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, account.id());
        accessExpiry.put(access, System.currentTimeMillis() + accessTokenTtlSeconds * 1000L);
        refreshTokens.put(refresh, access);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        tokens.addProperty("accessTokenTtlSeconds", accessTokenTtlSeconds);
        return tokens;
    }

    /** Swaps a refresh token for a new pair (the old pair stops working), or null if unknown. */
    public synchronized JsonObject refresh(String refreshToken) {
        String oldAccess = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (oldAccess == null) return null;
        String userId = accessTokens.remove(oldAccess);
        accessExpiry.remove(oldAccess);
        return issueTokens(accounts.get(userId));
    }

    public synchronized void logout(String accessToken) {
        accessTokens.remove(accessToken);
        accessExpiry.remove(accessToken);
        refreshTokens.values().remove(accessToken);
    }

    /** Counts an e-mail login attempt; false when the address has had too many in the window. */
    public synchronized boolean countEmailAttempt(String email) {
        long now = System.currentTimeMillis();
        List<Long> times = emailAttempts.computeIfAbsent(email.toLowerCase(), k -> new ArrayList<>());
        times.removeIf(t -> t < now - emailAttemptWindowMillis);
        if (times.size() >= maxEmailAttempts) return false;
        times.add(now);
        return true;
    }

    /** Starts an e-mail login: a polling id and a 6-digit pin, printed for the person running the stand-in. */
    public synchronized EmailLogin startEmailLogin(String email) {
        EmailLogin login = new EmailLogin(email, String.format("%06d", random.nextInt(1_000_000)));
        emailLogins.put(login.pollingId, login);
        System.out.println("[backend] pin for " + email + ": " + login.pin);
        return login;
    }

    /** The LoginResponse of a confirmed e-mail login (tokens issued once), or null while pending. */
    public synchronized JsonObject loginResponse(EmailLogin login) {
        if (!login.confirmed) return null;
        if (login.loginResponse == null) login.loginResponse = loginResponse(accountByEmail(login.email));
        return login.loginResponse;
    }

    public synchronized JsonObject loginResponse(Account account) {
        JsonObject response = issueTokens(account);
        response.add("user", account.user.deepCopy());
        return response;
    }

    // ---- items ----

    /** An item as the given user sees it (favourite flag, distance from origin in km; origin may be null). */
    public synchronized JsonObject itemFor(String itemId, Account account, JsonObject origin) {
        JsonObject item = items.get(itemId).deepCopy();
        item.addProperty("favorite", account != null && account.favorites.contains(itemId));
        item.addProperty("distance", distance(item, origin));
        return item;
    }

    /** Items within radius km of origin (all when either is missing), nearest first. */
    public synchronized List<JsonObject> itemsFor(Account account, JsonObject origin, Double radius, boolean favoritesOnly, boolean withStockOnly) {
        List<JsonObject> result = new ArrayList<>();
        for (String id : items.keySet()) {
            JsonObject item = itemFor(id, account, origin);
            if (!visibleTo(account, item)) continue;
            if (favoritesOnly && !item.get("favorite").getAsBoolean()) continue;
            if (withStockOnly && item.get("itemsAvailable").getAsInt() <= 0) continue;
            if (origin != null && radius != null && radius > 0 && item.get("distance").getAsDouble() > radius) continue;
            result.add(item);
        }
        result.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return result;
    }

    static double distance(JsonObject item, JsonObject origin) {
        JsonObject at = item.getAsJsonObject("pickupLocation").getAsJsonObject("latLngInfo");
        if (origin == null || at == null) return 0;
        double lat1 = Math.toRadians(origin.get("latitude").getAsDouble()), lat2 = Math.toRadians(at.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(at.get("longitude").getAsDouble() - origin.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    static <T> List<T> page(List<T> all, Integer page, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 20 : pageSize;
        int from = Math.min(all.size(), (page == null || page < 1 ? 0 : page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---- app settings: the published legal documents ----
    public String termsUrl = "https://legal.example/terms";
    public String privacyUrl = "https://legal.example/privacy";

    // ---- orders and payments (checkout) ----

    /**
     * One order: {@link #json} is the app's Order JSON (orderId, state, storeNameAndBranch, itemLogo,
     * timeOfPurchase, pickupInterval, itemName, quantity, price; overallRating and isRated once rated); the rest is what the
     * backend keeps about it. state is an OrderState name: ACTIVE = reserved and unpaid.
     */
    public static final class Order {
        public final JsonObject json;
        public final Account user;
        public final String itemId;
        public final int quantity;
        /** The order's total in the app's Price shape. */
        public final JsonObject price;
        public String paymentId;
        public String paymentProvider;
        /** The payment's own state (an OrderState name), null before pay: ACTIVE while it waits to settle, REFUNDED_OR_CANCELLED when declined. */
        public String paymentState;
        /** The payment stand-in's authorization waiting to settle, and whether the card is to be kept. */
        public String authorization;
        public boolean saveCard;
        /** The OrderRatingItem JSON once rated. */
        public JsonObject rating;

        Order(JsonObject json, Account user, String itemId, int quantity, JsonObject price) {
            this.json = json; this.user = user; this.itemId = itemId; this.quantity = quantity; this.price = price;
        }

        public String id() { return json.get("orderId").getAsString(); }

        public String state() { return json.get("state").getAsString(); }

        public void setState(String state) { json.addProperty("state", state); }
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Most items of one item a customer may hold in orders that are not cancelled (per item, else the default). */
    public int defaultPerCustomerLimit = 3;
    public final Map<String, Integer> perCustomerLimits = new HashMap<>();
    /** The methods offered for every item, in the app's PaymentMethods shape; saved ones per user id. */
    public final List<JsonObject> paymentMethods = new ArrayList<>();
    public final Map<String, List<JsonObject>> savedPaymentMethods = new HashMap<>();

    {
        paymentMethods.add(method("CREDITCARD", "ADYEN", "adyenPaymentMethod", "{\"type\":\"scheme\",\"name\":\"Card\"}", "Card"));
        paymentMethods.add(method("IDEAL", "ADYEN", "adyenPaymentMethod",
                "{\"type\":\"ideal\",\"name\":\"iDEAL\",\"issuers\":[{\"id\":\"1151\",\"name\":\"Stand-in Bank\"}]}", "iDEAL"));
        paymentMethods.add(method("BCMCCARD", "ADYEN", "adyenPaymentMethod", "{\"type\":\"bcmc\",\"name\":\"Bancontact\"}", "Bancontact"));
        paymentMethods.add(method("MBWAY", "ADYEN", "adyenPaymentMethod", "{\"type\":\"mbway\",\"name\":\"MB WAY\"}", "MB WAY"));
    }

    /** A plain placeholder image (stubs/backend/placeholder.png, on this machine) as the app's Picture. */
    static JsonObject placeholderPicture(String id) {
        JsonObject picture = new JsonObject();
        picture.addProperty("pictureId", "logo-" + id);
        picture.addProperty("currentUrl", Path.of("stubs/backend/placeholder.png").toAbsolutePath().toUri().toString());
        return picture;
    }

    static JsonObject method(String type, String provider, String providerType, String adyenPayload, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("paymentType", type);
        m.addProperty("paymentProvider", provider);
        m.addProperty("providerType", providerType);
        m.addProperty("adyenPayload", adyenPayload);
        m.addProperty("displayName", name);
        m.addProperty("cardStatus", "ACTIVE");
        return m;
    }

    /** Reserves quantity of the item for the user (stock goes down) and keeps the new order. */
    public synchronized Order createOrder(Account user, String itemId, int quantity) {
        JsonObject item = items.get(itemId);
        setAvailable(itemId, item.get("itemsAvailable").getAsInt() - quantity);
        JsonObject total = item.getAsJsonObject("information").getAsJsonObject("displayPrice").deepCopy();
        total.addProperty("minorUnits", total.get("minorUnits").getAsLong() * quantity);
        JsonObject json = new JsonObject();
        json.addProperty("orderId", "o" + nextId++);
        json.addProperty("state", "ACTIVE");
        JsonObject store = item.getAsJsonObject("store");
        String branch = str(store, "branch");
        json.addProperty("storeNameAndBranch", str(store, "storeName") + (branch == null || branch.isBlank() ? "" : " " + branch));
        json.add("itemLogo", item.getAsJsonObject("information").get("logoPicture"));
        json.addProperty("timeOfPurchase", java.time.Instant.now().toString());
        json.add("pickupInterval", item.get("pickupInterval"));
        json.addProperty("itemName", str(item.getAsJsonObject("information"), "name"));
        json.addProperty("quantity", quantity);
        json.add("price", total);
        Order order = new Order(json, user, itemId, quantity, total);
        orders.put(order.id(), order);
        return order;
    }

    /** Cancels the order and puts its items back in stock. */
    public synchronized void cancelOrder(Order order) {
        order.setState("REFUNDED_OR_CANCELLED");
        setAvailable(order.itemId, items.get(order.itemId).get("itemsAvailable").getAsInt() + order.quantity);
    }

    /** How many of the item the user holds in orders that are not cancelled. */
    public synchronized int heldBy(Account user, String itemId) {
        int held = 0;
        for (Order o : orders.values()) {
            if (o.user == user && o.itemId.equals(itemId) && !o.state().equals("REFUNDED_OR_CANCELLED")) held += o.quantity;
        }
        return held;
    }

    public synchronized int perCustomerLimit(String itemId) {
        return perCustomerLimits.getOrDefault(itemId, defaultPerCustomerLimit);
    }

    // ---- item ratings and rating badges ----

    /** Copies a seed item's optional "rating", "ratingCount" and "badges" (a list of titles) into its served information. */
    static void addRating(JsonObject info, JsonObject seed) {
        if (seed.has("rating")) {
            JsonObject average = new JsonObject();
            average.add("rating", seed.get("rating"));
            average.addProperty("ratingCount", seed.has("ratingCount") ? seed.get("ratingCount").getAsInt() : 0);
            info.add("averageOverallRating", average);
        }
        if (!seed.has("badges")) return;
        JsonArray badges = new JsonArray();
        for (JsonElement title : seed.getAsJsonArray("badges")) {
            JsonObject badge = new JsonObject();
            badge.add("title", title);
            badges.add(badge);
        }
        info.add("ratingBadges", badges);
    }
    // ---- map and location picker ----

    /** The country of the places that location searches find (ISO code). */
    public String countryIso = "DK";
    // ---- account screens: vouchers, hidden stores, saved cards, order lists ----

    /** A voucher the backend knows: added to an account by its code, usable in its stores until validTo. */
    public static final class Voucher {
        public final String id;
        public final String code;
        public final String name;
        public String description;
        public java.time.Instant validFrom = java.time.Instant.now().minusSeconds(86400);
        public java.time.Instant validTo = java.time.Instant.now().plusSeconds(30 * 86400L);
        public int itemsLeft = 1;
        public double maxItemPrice = 10;
        public final List<String> storeIds = new ArrayList<>();

        Voucher(String id, String code, String name) { this.id = id; this.code = code; this.name = name; }

        /** A VoucherState name: PENDING before validFrom, EXPIRED after validTo, USED with no items left, else ACTIVE. */
        public String state() {
            java.time.Instant now = java.time.Instant.now();
            if (now.isBefore(validFrom)) return "PENDING";
            if (now.isAfter(validTo)) return "EXPIRED";
            return itemsLeft <= 0 ? "USED" : "ACTIVE";
        }
    }

    public final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, Set<String>> userVouchers = new HashMap<>();
    /** Hidden stores: unlock code (upper case) to store id; the stores each user unlocked. */
    public final Map<String, String> hiddenStoreCodes = new HashMap<>();
    final Map<String, Set<String>> unlockedStores = new HashMap<>();
    /** Item preferences: the choices offered, per list (key to title); the keys each user picked, per user id and list. */
    static final Map<String, Map<String, String>> PREFERENCE_CHOICES = new LinkedHashMap<>();
    static {
        PREFERENCE_CHOICES.put("itemCategories", choices("MEALS", "Meals", "BAKED_GOODS", "Bread & pastries", "GROCERIES", "Groceries", "OTHER", "Other"));
        PREFERENCE_CHOICES.put("dietaryPreferences", choices("VEGETARIAN", "Vegetarian", "VEGAN", "Vegan"));
        PREFERENCE_CHOICES.put("collectionTimes", choices("MORNING", "Morning", "AFTERNOON", "Afternoon", "EVENING", "Evening"));
    }
    final Map<String, Map<String, Set<String>>> itemPreferences = new HashMap<>();
    /** Store sign-ups (self onboarding) as sent, with the sender's userId when logged in. */
    public final List<JsonObject> selfOnboardings = new ArrayList<>();

    private static Map<String, String> choices(String... keysAndTitles) {
        Map<String, String> choices = new LinkedHashMap<>();
        for (int i = 0; i < keysAndTitles.length; i += 2) choices.put(keysAndTitles[i], keysAndTitles[i + 1]);
        return choices;
    }

    /** The keys the user picked in one list of the item preferences. */
    public synchronized Set<String> pickedPreferences(Account user, String list) {
        return itemPreferences.computeIfAbsent(user.id(), k -> new HashMap<>()).computeIfAbsent(list, k -> new LinkedHashSet<>());
    }

    /** True when the item's pick-up starts (UTC) in a collection time the user picked: morning before 12, afternoon before 17, evening after. */
    boolean inPickedCollectionTimes(Account user, JsonObject item) {
        String start = str(item.getAsJsonObject("pickupInterval"), "intervalStart");
        if (start == null) return false;
        int hour = java.time.OffsetDateTime.parse(start).withOffsetSameInstant(java.time.ZoneOffset.UTC).getHour();
        return pickedPreferences(user, "collectionTimes").contains(hour < 12 ? "MORNING" : hour < 17 ? "AFTERNOON" : "EVENING");
    }

    public synchronized Voucher addVoucher(String code, String name) {
        Voucher voucher = new Voucher("v" + nextId++, code.toUpperCase(), name);
        vouchers.put(voucher.id, voucher);
        return voucher;
    }

    public synchronized Voucher voucherByCode(String code) {
        for (Voucher v : vouchers.values()) if (code != null && v.code.equals(code.trim().toUpperCase())) return v;
        return null;
    }

    public synchronized Set<String> vouchersOf(Account user) {
        return userVouchers.computeIfAbsent(user.id(), k -> new LinkedHashSet<>());
    }

    /** Hides a store (by its store_id): its items are listed only to users who unlocked it with the code. */
    public synchronized void hideStore(String storeId, String code) {
        hiddenStoreCodes.put(code.toUpperCase(), storeId);
    }

    public synchronized Set<String> unlockedStoresOf(Account user) {
        return unlockedStores.computeIfAbsent(user.id(), k -> new LinkedHashSet<>());
    }

    boolean visibleTo(Account account, JsonObject item) {
        String storeId = str(item.getAsJsonObject("store"), "store_id");
        return !hiddenStoreCodes.containsValue(storeId) || (account != null && unlockedStoresOf(account).contains(storeId));
    }

    String storeName(String storeId) {
        for (JsonObject item : items.values()) {
            if (storeId.equals(str(item.getAsJsonObject("store"), "store_id"))) return str(item.getAsJsonObject("store"), "storeName");
        }
        return null;
    }

    /** Saves a card for the user, as a paid order with "save card" does; expired cards carry cardStatus EXPIRED. */
    public synchronized JsonObject addSavedCard(Account user, String displayValue, boolean expired) {
        String card = "card-" + nextId++;
        JsonObject saved = method("CREDITCARD", "ADYEN", "adyenSavedPaymentMethod", "{\"type\":\"scheme\",\"id\":\"" + card + "\"}", "Card");
        saved.addProperty("cardIdentifier", card);
        saved.addProperty("displayValue", displayValue);
        saved.addProperty("cardStatus", expired ? "EXPIRED" : "ACTIVE");
        savedPaymentMethods.computeIfAbsent(user.id(), k -> new ArrayList<>()).add(saved);
        return saved;
    }

    /** Orders still to be picked up (reserved or paid); the others are past orders. */
    static boolean isActiveOrder(String state) {
        return state.equals("ACTIVE") || state.equals("AUTHORIZED") || state.equals("CAPTURED");
    }

    /** The data requests asked for, per user id (the e-mail addresses to send the data to). */
    public final Map<String, List<String>> dataExportRequests = new HashMap<>();
    /** The contact form's support requests sent (the app's ConsumerSupportRequest, with the sender's userId and the request's id). */
    public final List<JsonObject> supportRequests = new ArrayList<>();

    /** The saved card each payment used or saved (payment id to card identifier). */
    public final Map<String, String> paymentCards = new HashMap<>();
    // The Braintree methods (Venmo, PayPal) and Google Pay, offered beside the others.
    {
        paymentMethods.add(method("VENMO", "BRAINTREE", "braintreePaymentMethod", null, "Venmo"));
        paymentMethods.add(method("PAYPAL", "BRAINTREE", "braintreePaymentMethod", null, "PayPal"));
        paymentMethods.add(method("GOOGLEPAY", "ADYEN", "adyenPaymentMethod", "{\"type\":\"googlepay\",\"name\":\"Google Pay\"}", "Google Pay"));
    }
}
