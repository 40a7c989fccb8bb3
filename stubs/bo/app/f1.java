// Stand-in for a Braze SDK internal (bo.app.f1): the static lambda host told when a Play services task completes.
package bo.app;

import android.util.Log;

public final class f1 {
    private f1() {
    }

    /** Logs the outcome of the completed task. */
    public static void a(f1 source, ud.g task) {
        if (task.p()) {
            Log.d("Braze", "Task completed: " + task.l());
        } else {
            Log.w("Braze", "Task failed", task.k());
        }
    }
}
