// Stand-in for the Facebook SDK's app-events UserDataStore (ka.r), backed by SharedPreferences: a, the store; b, its preferences; c, whether they are opened.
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
}
