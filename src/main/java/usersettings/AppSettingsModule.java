/*
 * Static accessors around one preference file, which stays null until UserSettings assigns it.
 * Every reader and writer checks it first, so before binding, reads return false or an empty
 * string and writes are dropped. FeatureConfig and Flag give a snapshot of one stored switch, and
 * the two consent items are fixed text.
 */
package usersettings;

import android.content.SharedPreferences;

/**
 * The settings module of the component. appsettings is the app preference file, bound when
 * settings.UserSettings.appsettings is set.
 */
public final class AppSettingsModule {

    /**
     * Null until bound, and all methods below guard against that.
     */
    public static SharedPreferences appsettings;

    public static final FeatureConfig featureConfig = new FeatureConfig();

    /** Feature switches that the backend can turn on, stored in the app preference file. */
    public static final class FeatureConfig {
        public Flag current() {
            // A fresh Flag on each call, so it reflects the stored value at that moment.
            return new Flag(appsettings != null && appsettings.getBoolean("remoteFlagEnabled", false));
        }
    }

    public static final class Flag {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** Marks that the favourites changed, so the Favourites tab reloads when next shown. */
    public static void setFavoritesChanged(boolean changed) {
        if (appsettings != null) {
            // Written with apply(), so favoritesChanged sees the new value at once in this
            // process.
            appsettings.edit().putBoolean("favoritesChanged", changed).apply();
        }
    }

    public static boolean favoritesChanged() {
        return appsettings != null && appsettings.getBoolean("favoritesChanged", false);
    }

    /** The message of the last failed request (empty when none was kept). */
    public static String lastErrorMessage() {
        // A missing file and a missing key both give "".
        return appsettings == null ? "" : appsettings.getString("lastErrorMessage", "");
    }

    public static void setLastErrorMessage(String message) {
        if (appsettings != null) {
            appsettings.edit().putString("lastErrorMessage", message).apply();
        }
    }

    /** First data item of the technically necessary category: crash reports. */
    public static privacy.ConsentItem firstBasicDataItem() {
        // Fixed English text, not looked up from resources.
        return new privacy.ConsentItem("Crash reports", "Finding and fixing errors in the app");
    }

    /** Second data item of the technically necessary category: app usage needed to run the service. */
    public static privacy.ConsentItem secondBasicDataItem() {
        return new privacy.ConsentItem("Service data", "Running your account, reservations and payments");
    }
}
