// Stand-in for a Braze SDK internal (bo.app.g0): the static handler host of its event subscriptions; handlers only log.
package bo.app;

import android.util.Log;

public final class g0_2 {
    private static final String TAG = "Braze";

    public static void b(g0_2 host, c5_2 event) {
        Log.d(TAG, "g0_2.b");
    }

    public static void e(g0_2 host, m4_2 event) {
        Log.d(TAG, "g0_2.e");
    }

    public static void c(g0_2 host, x4_2 event) {
        Log.d(TAG, "g0_2.c");
    }

    public static void a(g0_2 host, b5_2 event) {
        Log.d(TAG, "g0_2.a");
    }
}
