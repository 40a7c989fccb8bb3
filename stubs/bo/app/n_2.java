// Stand-in for a Braze SDK internal (bo.app.n): the static handler host of its event subscriptions; handlers only log.
package bo.app;

import android.util.Log;

public final class n_2 {
    private static final String TAG = "Braze";

    public static void a(n_2 host, y4_2 event) {
        Log.d(TAG, "n_2.a");
    }
}
