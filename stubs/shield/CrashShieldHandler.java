// Stand-in for the Facebook SDK's CrashShieldHandler: which classes are blocked after crashing, and where their throwables go.
package shield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    public static final CrashShieldHandler INSTANCE = new CrashShieldHandler();
    public static volatile boolean enabled;
    private static final Set<Class<?>> blocked = Collections.synchronizedSet(new HashSet<>());

    private CrashShieldHandler() {
    }

    public static boolean isBlocked(Class<?> cls) {
        return blocked.contains(cls);
    }

    public static void handle(Throwable throwable, Class<?> cls) {
        if (enabled) {
            blocked.add(cls);
        }
        Log.w("CrashShield", "Blocked " + cls.getName(), throwable);
    }
}
