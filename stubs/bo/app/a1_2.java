// Stand-in for a Braze SDK internal (bo.app.a1): the static handler host of its event subscriptions; handlers only log.
package bo.app;

import android.util.Log;

public final class a1_2 {
    private static final String TAG = "Braze";

    public static void e(a1_2 host, e6_2 event) {
        Log.d(TAG, "a1_2.e");
    }

    public static void h(a1_2 host, f5_2 event) {
        Log.d(TAG, "a1_2.h");
    }

    public static void b(a1_2 host, k1_2 event) {
        Log.d(TAG, "a1_2.b");
    }

    public static void m(a1_2 host, z2_2 event) {
        Log.d(TAG, "a1_2.m");
    }

    public static void c(a1_2 host, o0_2 event) {
        Log.d(TAG, "a1_2.c");
    }

    public static void i(a1_2 host, y4_2 event) {
        Log.d(TAG, "a1_2.i");
    }

    public static void d(a1_2 host, g3_2 event) {
        Log.d(TAG, "a1_2.d");
    }
}
