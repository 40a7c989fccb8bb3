// Stand-in for the Facebook SDK's FacebookSdk internals (ja.v): the application id, context and executor, and whether
// it is initialised.
package ja;

import com.facebook.FacebookSdk;

public final class v_2 {
    private v_2() {
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    /** The application context the SDK was initialised with (null before). */
    public static android.content.Context context;
    private static final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** getApplicationContext. */
    public static android.content.Context a() {
        // Gives null before initialisation, whereas the Facebook SDK's getApplicationContext
        // throws when the SDK has not been initialised.
        return context;
    }

    /** Automatic app-event logging: off (no Facebook service). */
    public static boolean c() {
        return false;
    }

    /** isInitialized: true once a context was given. */
    public static boolean j() {
        return context != null;
    }

    /** The SDK's background executor. */
    public static java.util.concurrent.Executor e() {
        return executor;
    }
}
