// Stand-in for Braze's BrazeLogger: logs through android.util.Log.
package com.braze.support;

import android.util.Log;

/**
 * Unlike Braze's logger, this one never filters messages by log level.
 */
public final class BrazeLogger {
    private BrazeLogger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
