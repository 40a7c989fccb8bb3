package settings

import android.content.SharedPreferences
import config.AppConfig
import usersettings.UserSettings2

/**
 * The app's three preference files, bound by MainApplication. Per-user values are stored under
 * keys prefixed with the user id ("${userId}_location"); a logged-out user has the empty id.
 */
object UserSettings {

    @JvmStatic
    lateinit var settings: SharedPreferences

    @JvmStatic
    lateinit var pinSettings: SharedPreferences

    /** Kept in the settings module, where the component reads it. */
    @JvmStatic
    var appsettings: SharedPreferences
        get() = UserSettings2.appsettings
        set(value) {
            UserSettings2.appsettings = value
        }

    @JvmStatic
    val usersettings: SharedPreferences
        get() = settings

    @JvmStatic
    fun getPreferences(): SharedPreferences = settings

    private fun userKey(name: String) = "${AppConfig.instance.getUser().userId ?: ""}_$name"

    @JvmStatic
    fun getSelectedLocation(): String =
        settings.getString(userKey("location"), "No selected location")!!

    @JvmStatic
    fun setSelectedLocation(location: String) {
        settings.edit().putString(userKey("location"), location).apply()
    }

    @JvmStatic
    fun getSelectedRadius(): Double =
        java.lang.Double.longBitsToDouble(settings.getLong(userKey("selectedRadiusKm"), 0L))

    @JvmStatic
    fun setSelectedRadius(radiusKm: Double) {
        settings.edit().putLong(userKey("selectedRadiusKm"), java.lang.Double.doubleToRawLongBits(radiusKm)).apply()
    }

    @JvmStatic
    fun getTrackingSettings(): TrackingSettings = TrackingSettings(
        settings.getBoolean("isTrackingSettingsSaved", false),
        settings.getBoolean("allowBasicDataCollection", false),
        settings.getBoolean("allowMarketingDataCollection", false),
        settings.getLong("allowBasicDataCollectionTimeStamp", 0L),
        settings.getLong("allowMarketingDataCollectionTimeStamp", 0L)
    )

    data class TrackingSettings(
        val isSaved: Boolean,
        val allowBasicDataCollection: Boolean,
        val allowMarketingDataCollection: Boolean,
        val allowBasicDataCollectionTimeStamp: Long,
        val allowMarketingDataCollectionTimeStamp: Long
    )
}
