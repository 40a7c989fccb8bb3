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
}
