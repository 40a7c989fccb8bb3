// Stand-in for Play Core's AppUpdateInfo: what the store says about an update of this app.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    private final int updateAvailability;
    private final boolean immediateAllowed;

    /**
     * A public constructor, which the library's abstract AppUpdateInfo lacks.
     */
    public AppUpdateInfo(int updateAvailability, boolean immediateAllowed) {
        this.updateAvailability = updateAvailability;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == UPDATE_AVAILABLE && (options.appUpdateType() != 1 || immediateAllowed);
    }
}
