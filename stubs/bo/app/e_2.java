// Stand-in for a Braze SDK internal (bo.app.e): a background worker host; its jobs only log here.
package bo.app;

import android.util.Log;

public final class e_2 {
    public static Object c(e_2 target) {
        Log.d("Braze", "e.c");
        return null;
    }

    public static void b(e_2 target, r1_2 value) {
        Log.d("Braze", "e.b");
    }
}
