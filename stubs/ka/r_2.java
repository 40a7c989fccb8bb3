// Stand-in for a Facebook SDK app-events store backed by SharedPreferences (ka.r): a, the initializer; b, the preferences; c, whether they are loaded.
package ka;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public final class r_2 {
    public static final r_2 a = new r_2();
    public static SharedPreferences b;
    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static Context context;

    private r_2() {
    }

    /** Opens the preferences once. */
    public void b() {
        if (c.compareAndSet(false, true)) {
            b = context.getSharedPreferences("com.facebook.appevents.UserDataStore", Context.MODE_PRIVATE);
        }
    }

    public static final class Initializer {
        /** Opens the preferences once. */
        public void b() {
            if (c.compareAndSet(false, true)) {
                b = context.getSharedPreferences("com.facebook.appevents.UserDataStore", Context.MODE_PRIVATE);
            }
        }
    }
}
