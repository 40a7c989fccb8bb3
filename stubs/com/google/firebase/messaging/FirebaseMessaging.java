// Stand-in for Firebase Cloud Messaging (not available here): the instance and the internal hook a shared
// runnable calls (UiRunnable default kind); no token is fetched and nothing is sent.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        // Needs no initialised FirebaseApp, unlike the library's getInstance.
        return INSTANCE;
    }

    /** Internal start-up hook (auto-init check); nothing to start without Firebase. */
    public static void b(FirebaseMessaging messaging) {
        Log.d("FirebaseMessaging", "init hook");
    }
}
