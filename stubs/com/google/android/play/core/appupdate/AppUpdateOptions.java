// Stand-in for Play Core's AppUpdateOptions.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    /**
     * Holds only the update type.
     */
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public int appUpdateType() {
        return appUpdateType;
    }
}
