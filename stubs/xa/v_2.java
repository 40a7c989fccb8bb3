// Stand-in for Facebook's FetchedAppSettingsManager (obfuscated xa.v_2): the app settings kept per app id, the state of
// the last load and its success callback type. No Facebook server: a download yields no settings.
package xa;

public final class v_2 {
    private v_2() {
    }

    public interface b_2 {
        void onSuccess();
    }

    /** The manager. */
    public static final v_2 a = new v_2();
    /** True once the settings error was logged. */
    public static boolean f;
    /** Settings per application id. */
    public static final java.util.Map<String, u_2> c = new java.util.concurrent.ConcurrentHashMap<>();
    /** The state of the last load. */
    public static final java.util.concurrent.atomic.AtomicReference<a_2> d = new java.util.concurrent.atomic.AtomicReference<>(a_2.NOT_LOADED);

    /** Load states. */
    public enum a_2 {
        NOT_LOADED,
        LOADING,
        SUCCESS,
        ERROR
    }

    /** Downloads the app settings (no Facebook server: none). */
    public org.json.JSONObject a() {
        return new org.json.JSONObject();
    }

    /** Parses and keeps the settings of an application id. */
    public u_2 d(String applicationId, org.json.JSONObject settings) {
        // Only sdk_update_message is read, so codeless events (j) and every other setting keep
        // their defaults, where the SDK reads every settings field.
        u_2 parsed = new u_2();
        parsed.l = settings.optString("sdk_update_message", null);
        c.put(applicationId, parsed);
        return parsed;
    }

    /** Runs the callbacks waiting for the settings (none here). */
    public void e() {
    }
}
