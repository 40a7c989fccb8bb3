// Stand-in for Crashlytics' Logger (obfuscated pa.f_2): d = the shared logger; f = debug, k = warning (to logcat).
package pa;

import android.util.Log;

public class f_2 {
    public static final f_2 d = new f_2();

    public void f(String message) {
        // Always logs, where Crashlytics' Logger first checks the log level.
        Log.d("FirebaseCrashlytics", message);
    }

    public void k(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
