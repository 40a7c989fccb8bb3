// Stand-in for Firebase Crashlytics: there is no report service here, so unsent reports are dropped.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, where the library uploads the stored reports.
     */
    public void sendUnsentReports() {
    }
}
