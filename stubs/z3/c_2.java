// Stand-in for Facebook's "publish install" task (obfuscated z3.c_2): nothing is sent (no Facebook service).
package z3;

import android.content.Context;

public class c_2 implements Runnable {
    public final Context context;
    public final String applicationId;

    public c_2(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
    }
}
