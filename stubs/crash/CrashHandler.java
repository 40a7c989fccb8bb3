// Stand-in for the Facebook SDK's CrashHandler: the default uncaught-exception handler that records crashes before passing them on.
package crash;

import android.util.Log;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    public static final CrashHandlerHolder holder = new CrashHandlerHolder();
    public static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception", throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    public static final class CrashHandlerHolder {
        /** Reports are sent to Facebook in the real SDK; nothing is sent here. */
        public void sendPendingReports() {
        }
    }
}
