// Stand-in for a Facebook attribution task (obfuscated x7.k_2): records the preference file name; nothing is sent.
package x7;

import android.content.Context;

public class k_2 implements Runnable {
    public final Context context;
    public final String preferencesName;
    public final String applicationId;
    public final int kind;

    public k_2(Context context, String preferencesName, String applicationId, int kind) {
        this.context = context;
        this.preferencesName = preferencesName;
        this.applicationId = applicationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (context != null) {
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().putInt("kind", kind).apply();
        }
    }
}
