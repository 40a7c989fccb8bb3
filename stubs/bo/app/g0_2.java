// Stand-in for a Braze SDK internal (bo.app.g0): the static handler host of its event subscriptions; handlers only log.
package bo.app;

import android.util.Log;

public final class g0_2 {
    private static final String TAG = "Braze";

    public static void b(g0_2 a0, c5_2 a1) {
        Log.d(TAG, "g0_2.b");
    }

    public static void e(g0_2 a0, m4_2 a1) {
        Log.d(TAG, "g0_2.e");
    }

    public static void c(g0_2 a0, x4_2 a1) {
        Log.d(TAG, "g0_2.c");
    }

    public static void a(g0_2 a0, b5_2 a1) {
        Log.d(TAG, "g0_2.a");
    }
}
