// Stand-in for Facebook's ActivityLifecycleTracker (obfuscated ra.d_2): c = start tracking; nothing is sent.
package ra;

import android.app.Application;

public class d_2 {
    public static volatile String trackedApplicationId;

    public static void c(Application application, String applicationId) {
        trackedApplicationId = applicationId;
    }
}
