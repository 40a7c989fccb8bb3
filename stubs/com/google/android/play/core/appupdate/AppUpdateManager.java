// Stand-in for Play Core's AppUpdateManager. This machine has no Play Store: it always reports
// that no update is available, and an update flow can't be started.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, false));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode)
        throws IntentSender.SendIntentException {
        // Always throws, where the library starts the store's update flow and returns whether it
        // did.
        throw new IntentSender.SendIntentException("No store to update from");
    }

    /** Installs a downloaded flexible update; nothing is ever downloaded here, so there is nothing to install. */
    public Task<Void> completeUpdate() {
        return new Task<>(null);
    }

    /** Listeners for install-state changes (none are reported: no update is ever installed). */
    private final java.util.List<Object> listeners = new java.util.ArrayList<>();

    public void registerListener(Object listener) {
        listeners.add(listener);
    }
}
