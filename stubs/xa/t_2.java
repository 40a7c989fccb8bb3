// Stand-in for Facebook's FetchedAppGateKeepersManager (obfuscated xa.t_2): gatekeepers per app id.
// No Facebook server: a download yields no gatekeepers.
package xa;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class t_2 {
    public static final t_2 a = new t_2();
    /** True while a fetch runs. */
    public static final AtomicBoolean b = new AtomicBoolean(false);
    /** Time of the last cached download. */
    public static long e;
    private static final Map<String, JSONObject> cache = new ConcurrentHashMap<>();

    /** Downloads the gatekeepers (none here). */
    public JSONObject a() {
        return new JSONObject();
    }

    /** Keeps the gatekeepers of an app id. */
    public static synchronized JSONObject d(String applicationId, JSONObject gateKeepers) {
        cache.put(applicationId, gateKeepers);
        return gateKeepers;
    }

    /** Runs the callbacks waiting for a fetch (none here). */
    public void e() {
    }
}
