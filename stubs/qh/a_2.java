// Stand-in for FirebaseRemoteConfig (obfuscated qh.a_2; Firebase is a stand-in here): d = activated-configs cache,
// b = A/B testing (may be null), c(experiments) = parse the experiments JSON.
package qh;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

public class a_2 {
    /** The file that holds a config on disk: a = context, b = file name. */
    public static final class Storage {
        public final Context a;
        public final String b;

        public Storage(Context context, String fileName) {
            this.a = context;
            this.b = fileName;
        }
    }

    /** A cache of one config file: c = the cached task, b = its storage. */
    public static final class Cache {
        public ud.b0_2 c;
        public final Storage b;

        public Cache(Storage storage) {
            this.b = storage;
        }
    }

    /** A/B testing: c(experiments) replaces the active experiments. */
    public static class Abt {
        public final List<Map<String, String>> experiments = new ArrayList<>();

        public void c(List<Map<String, String>> list) throws com.google.firebase.abt.AbtException {
            // Only swaps the list, whereas Firebase A/B Testing's replaceAllExperiments also
            // checks each entry's required fields and updates analytics, throwing AbtException on
            // failure.
            experiments.clear();
            experiments.addAll(list);
        }
    }

    public final Cache d;
    public final Abt b;

    public a_2(Cache activatedConfigs, Abt abt) {
        this.d = activatedConfigs;
        this.b = abt;
    }

    /** Each experiment object as a map of its string fields. */
    public static List<Map<String, String>> c(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            java.util.Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
