// Stand-in for a Braze SDK internal (bo.app.z5): the static handler host of its event subscriptions; handlers only log.
package bo.app;

import android.util.Log;

public final class z5_2 {
    private static final String TAG = "Braze";

    public static void d(z5_2 host, u5_2 event) {
        Log.d(TAG, "z5_2.d");
    }

    public static void b(z5_2 host, t5_2 event) {
        Log.d(TAG, "z5_2.b");
    }
}
