/*
 * Holds the app's preference files as process-wide singletons and reads and writes typed values in
 * them. settings and pinSettings must be assigned before any accessor runs, while appsettings
 * lives in AppSettingsModule so both names reach the same file. Per-user values go through userKey
 * or currentUserKey, which build the same prefixed key, so a change of logged-in user changes
 * which values are seen. Tracking consent, the location-permission marker, the business-mode
 * switch and the pending payment use unprefixed keys shared by everyone on the device. Writes use
 * apply(), so they reach memory at once and disk later.
 */
package settings

import android.content.SharedPreferences
import config.AppConfig
import usersettings.AppSettingsModule

/**
 * The app's three preference files, bound by MainApplication. Per-user values are stored under
 * keys prefixed with the user id ("${userId}_location"); a logged-out user has the empty id.
 */
object UserSettings {

    /**
     * Reading it before MainApplication assigns it throws UninitializedPropertyAccessException,
     * and every accessor below reads it.
     */
    @JvmStatic
    lateinit var settings: SharedPreferences

    /**
     * Same lateinit rule as settings.
     */
    @JvmStatic
    lateinit var pinSettings: SharedPreferences

    /** Kept in the settings module, where the component reads it. */
    @JvmStatic
    var appsettings: SharedPreferences
        get() = AppSettingsModule.appsettings
        set(value) {
            // Assigning here writes straight into the module's static field; this object stores
            // nothing itself.
            AppSettingsModule.appsettings = value
        }

    /**
     * usersettings, getPreferences and sharedPreferences all return this same settings object.
     */
    @JvmStatic
    val usersettings: SharedPreferences
        get() = settings

    @JvmStatic
    fun getPreferences(): SharedPreferences = settings

    /**
     * Example: user id "42" gives "42_location"; a null id gives "_location", which every
     * logged-out session shares.
     */
    private fun userKey(name: String) = "${AppConfig.instance.getUser().userId ?: ""}_$name"

    /**
     * The fallback string comes back whenever the current user has no stored location; the !!
     * holds because a non-null default is passed.
     */
    @JvmStatic
    fun getSelectedLocation(): String =
        settings.getString(userKey("location"), "No selected location")!!

    @JvmStatic
    fun setSelectedLocation(location: String) {
        settings.edit().putString(userKey("location"), location).apply()
    }

    /**
     * The radius is kept as the raw bit pattern of a double inside a long; with nothing stored,
     * the default 0L decodes to 0.0 km.
     */
    @JvmStatic
    fun getSelectedRadius(): Double =
        java.lang.Double.longBitsToDouble(settings.getLong(userKey("selectedRadiusKm"), 0L))

    @JvmStatic
    fun setSelectedRadius(radiusKm: Double) {
        // Raw bits round-trip exactly, so 2.5 reads back as 2.5 with no rounding.
        settings.edit().putLong(userKey("selectedRadiusKm"), java.lang.Double.doubleToRawLongBits(radiusKm)).apply()
    }

    /**
     * These keys carry no user prefix, so the consent choice and its timestamps apply to whoever
     * is logged in; unsaved values read as false and 0.
     */
    @JvmStatic
    fun getTrackingSettings(): TrackingSettings = TrackingSettings(
        settings.getBoolean("isTrackingSettingsSaved", false),
        settings.getBoolean("allowBasicDataCollection", false),
        settings.getBoolean("allowMarketingDataCollection", false),
        settings.getLong("allowBasicDataCollectionTimeStamp", 0L),
        settings.getLong("allowMarketingDataCollectionTimeStamp", 0L)
    )

    /**
     * Builds the same "${userId}_name" key as userKey.
     */
    private fun currentUserKey(name: String) = "${AppConfig.instance.getUser().userId ?: ""}_$name"

    /** The e-mail re-opt-in screen was shown to the current user. */
    @JvmStatic
    fun setEmailReOptInShown(shown: Boolean) {
        // The re-opt-in keys are per user, so another account on the device sees its own state.
        settings.edit().putBoolean(currentUserKey("reOptInEmailSeen"), shown).apply()
    }

    @JvmStatic
    fun setEmailReOptInTimestamp(timestamp: Long) {
        settings.edit().putLong(currentUserKey("reOptInEmailTimestamp"), timestamp).apply()
    }

    /** The push re-opt-in screen was shown to the current user. */
    @JvmStatic
    fun setPushReOptInShown(shown: Boolean) {
        settings.edit().putBoolean(currentUserKey("reOptInPushSeen"), shown).apply()
    }

    @JvmStatic
    fun setPushReOptInTimestamp(timestamp: Long) {
        settings.edit().putLong(currentUserKey("reOptInPushTimestamp"), timestamp).apply()
    }

    data class TrackingSettings(
        val isSaved: Boolean,
        val allowBasicDataCollection: Boolean,
        val allowMarketingDataCollection: Boolean,
        val allowBasicDataCollectionTimeStamp: Long,
        val allowMarketingDataCollectionTimeStamp: Long
    )

    /** Records that the location permission has been asked for once. */
    @JvmStatic
    fun markLocationPermissionRequested() {
        /**
         * Unprefixed, so once any user has been asked the marker stays true for all of them.
         */
        settings.edit().putBoolean("locationPermissionRequested", true).apply()
    }

    /** The user preference file (same as [settings]). */
    @JvmStatic
    fun sharedPreferences(): SharedPreferences = settings

    /** Identifiers of the current user's saved cards that were stored without biometrics. */
    @JvmStatic
    fun storedCardsWithoutBiometrics(): List<String> =
        settings.getString(currentUserKey("storeCardNoBio"), null)
            ?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()

    /** Identifiers of the current user's saved cards that were stored for paying with biometrics. */
    @JvmStatic
    fun getSavedCardIdentifiers(): Set<String> =
        settings.getString(currentUserKey("savedCardIdentifiers"), null)
            ?.split(",")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    /** Records [cardIdentifier] as a card saved for paying with biometrics. */
    @JvmStatic
    fun addSavedCardIdentifier(cardIdentifier: String) {
        // Set addition drops duplicates: stored "a,b" plus "a" writes "a,b" again, keeping the
        // existing order with a new id last.
        val ids = getSavedCardIdentifiers() + cardIdentifier
        // Comma-joined, the form that getSavedCardIdentifiers splits again, dropping empty
        // entries.
        settings.edit().putString(currentUserKey("savedCardIdentifiers"), ids.joinToString(",")).apply()
    }

    /** The payment left for a redirect (PendingPayment.none() when there is none). */
    @JvmStatic
    fun getPendingPayment(): storage.PendingPayment {
        val prefs = settings
        val timestamp = prefs.getLong("pendingPaymentTimestamp", 0L)
        // A zero timestamp is the only sign that no payment is pending; the other keys are not
        // read then.
        if (timestamp == 0L) return storage.PendingPayment.none()
        // Missing strings read as null, a missing quantity as 1 and a missing donation flag as
        // false.
        return storage.PendingPayment(
            prefs.getString("pendingPaymentId", null),
            prefs.getString("pendingPaymentProvider", null),
            prefs.getString("pendingPaymentOrderId", null),
            prefs.getString("pendingPaymentPayload", null),
            prefs.getString("pendingPaymentToken", null),
            timestamp,
            prefs.getString("pendingPaymentItemId", null),
            prefs.getBoolean("pendingPaymentDonation", false),
            prefs.getInt("pendingPaymentQuantity", 1),
            prefs.getString("pendingPaymentStoreName", null)
        )
    }

    /** Keeps [payment] (stamped now) until the redirect comes back; null clears it. */
    @JvmStatic
    fun setPendingPayment(payment: storage.PendingPayment?) {
        // All ten keys change in one editor, so apply() publishes the whole payment or its whole
        // removal together.
        val editor = settings.edit()
        if (payment == null) {
            editor.remove("pendingPaymentId").remove("pendingPaymentProvider").remove("pendingPaymentOrderId")
                .remove("pendingPaymentPayload").remove("pendingPaymentToken").remove("pendingPaymentTimestamp")
                .remove("pendingPaymentItemId").remove("pendingPaymentDonation")
                .remove("pendingPaymentQuantity").remove("pendingPaymentStoreName")
        } else {
            // The stored timestamp is the current time, not payment.timestamp; that non-zero value
            // is what lets getPendingPayment see the payment.
            editor.putString("pendingPaymentId", payment.paymentId)
                .putString("pendingPaymentProvider", payment.provider)
                .putString("pendingPaymentOrderId", payment.orderId)
                .putString("pendingPaymentPayload", payment.payload)
                .putString("pendingPaymentToken", payment.token)
                .putLong("pendingPaymentTimestamp", System.currentTimeMillis())
                .putString("pendingPaymentItemId", payment.itemId)
                .putBoolean("pendingPaymentDonation", payment.donation)
                .putInt("pendingPaymentQuantity", payment.quantity)
                .putString("pendingPaymentStoreName", payment.storeName)
        }
        editor.apply()
    }

    /**
     * The logged-in user's last known impact (bags saved, money and CO2e saved), kept per user so
     * the More tab and the order list can show it before the server answers.
     */
    @JvmStatic
    var impact: com.app.tgtg.model.remote.user.response.Impact
        get() = settings.getString(currentUserKey("impact"), null)?.let {
            // Invalid JSON makes Gson throw a RuntimeException, caught here; it and a missing
            // value both yield a default Impact().
            try {
                com.google.gson.Gson().fromJson(it, com.app.tgtg.model.remote.user.response.Impact::class.java)
            } catch (e: RuntimeException) {
                null
            }
        } ?: com.app.tgtg.model.remote.user.response.Impact()
        set(value) {
            // Serialized with Gson under the current user's key, so the getter reads it back for
            // that user only.
            settings.edit().putString(currentUserKey("impact"), com.google.gson.Gson().toJson(value)).apply()
        }

    /**
     * True while the app shows the customer side: the stored "isBusinessMode" switch (defaulting to
     * the account type) is off.
     */
    @JvmStatic
    val customerMode: Boolean
        get() = !settings.getBoolean("isBusinessMode", AppConfig.instance.getUser().isBusiness)

    // ---- location picker ----

    /** The position of the user's chosen location (the search origin), or null before one is chosen. */
    @JvmStatic
    fun getSelectedOrigin(): com.app.tgtg.model.remote.item.LatLngInfo? =
        settings.getString(userKey("locationLatLng"), null)?.split(",")
            ?.let { com.app.tgtg.model.remote.item.LatLngInfo(it[0].toDouble(), it[1].toDouble()) }

    /** Makes [name] at [origin] the user's location: the header shows it and searches start from it. */
    @JvmStatic
    fun setSelectedLocation(name: String, origin: com.app.tgtg.model.remote.item.LatLngInfo) {
        // Writes under the same key as setSelectedLocation(String), so getSelectedLocation returns
        // this name. The position is stored as "latitude,longitude", e.g. "52.37,4.89", which
        // getSelectedOrigin splits and parses, returning null when nothing is stored.
        settings.edit().putString(userKey("location"), name)
            .putString(userKey("locationLatLng"), "${origin.latitude},${origin.longitude}").apply()
    }
}
