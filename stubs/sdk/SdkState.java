// Stand-in for the Facebook SDK's FacebookSdk settings read by its crash reporting: app id and auto-logging.
package sdk;

import com.facebook.FacebookSdk;

public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();

    /** Set once a gated SDK feature reports it is enabled. */
    public static volatile boolean flagEnabled;

    private SdkState() {
    }

    public static String getAppId() {
        return FacebookSdk.getApplicationId();
    }

    /** Automatic event logging is off here: nothing is sent to Facebook. */
    public static boolean isAutoLogEnabled() {
        // Always false here, where FacebookSdk reads auto-logging from the manifest or settings
        // and has it on by default.
        return false;
    }
}
