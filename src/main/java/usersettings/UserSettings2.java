package usersettings;

import android.content.SharedPreferences;

/**
 * The settings module of the component. appsettings is the app preference file, bound when
 * settings.UserSettings.appsettings is set.
 */
public final class UserSettings2 {

    public static SharedPreferences appsettings;

    public static final FeatureConfig featureConfig = new FeatureConfig();

    /** Feature switches that the backend can turn on, stored in the app preference file. */
    public static final class FeatureConfig {
        public Flag current() {
            return new Flag(appsettings != null && appsettings.getBoolean("remoteFlagEnabled", false));
        }
    }

    public static final class Flag {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
