// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated rh.c_2): d = the A/B-testing experiments.
package rh;

import org.json.JSONArray;

public class c_2 {
    public final JSONArray d;

    public c_2(JSONArray abtExperiments) {
        this.d = abtExperiments;
    }
}
