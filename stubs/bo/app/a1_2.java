// Stand-in for a Braze SDK internal (bo.app.a1): the static handler host of its event subscriptions; handlers only log.
package bo.app;

import android.util.Log;

public final class a1_2 {
    private static final String TAG = "Braze";

    public static void e(a1_2 a0, e6_2 a1) {
        Log.d(TAG, "a1_2.e");
    }

    public static void h(a1_2 a0, f5_2 a1) {
        Log.d(TAG, "a1_2.h");
    }

    public static void b(a1_2 a0, k1_2 a1) {
        Log.d(TAG, "a1_2.b");
    }

    public static void m(a1_2 a0, z2_2 a1) {
        Log.d(TAG, "a1_2.m");
    }

    public static void c(a1_2 a0, o0_2 a1) {
        Log.d(TAG, "a1_2.c");
    }

    public static void i(a1_2 a0, y4_2 a1) {
        Log.d(TAG, "a1_2.i");
    }

    public static void d(a1_2 a0, g3_2 a1) {
        Log.d(TAG, "a1_2.d");
    }
}
