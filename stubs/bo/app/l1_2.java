// Stand-in for a Braze SDK internal (bo.app.l1): the static lambda host whose a(t1, Exception) handles a failed task.
package bo.app;

import android.util.Log;

public final class l1_2 {
    private static final String TAG = "Braze";

    private l1_2() {
    }

    public static void a(t1_2 source, Exception exception) {
        Log.e(TAG, "Task failed for " + source, exception);
    }

    public static void a(Exception exception) {
        Log.e(TAG, "Task failed", exception);
    }

    public static void b(Exception exception) {
        Log.e(TAG, "Task failed", exception);
    }

    /** The push token task succeeded: logs the token providers that were registered. */
    public static void b(android.content.Context context, java.util.List<?> providers, Void result) {
        Log.d(TAG, "Registered for push with " + providers);
    }
}
