// Stand-in for Facebook's CrashShieldHandler (obfuscated cb.a_2): b = is the class disabled after a crash, a = record a crash.
package cb;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final Set<Class<?>> crashed = new HashSet<>();

    public static synchronized boolean b(Class<?> cls) {
        return crashed.contains(cls);
    }

    public static synchronized void a(Throwable throwable, Class<?> cls) {
        // The throwable itself is dropped here, while the Facebook SDK's handler also saves it for
        // crash reporting when automatic event logging is on.
        crashed.add(cls);
    }
}
