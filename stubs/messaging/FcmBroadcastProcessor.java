// Stand-in for firebase-messaging's FcmBroadcastProcessor: hands a message intent to the app's messaging service.
package messaging;

import android.content.Context;
import android.content.Intent;

public final class FcmBroadcastProcessor {
    public static final Object LOCK = new Object();

    private FcmBroadcastProcessor() {
    }

    /** Delivers the intent by starting the service it names; the task holds -1 on success, 500 on failure. */
    public static ud.g bindService(Context context, Intent intent) {
        try {
            // Starts the service rather than binding to it as firebase-messaging does.
            context.startService(intent);
            return ud.j_2.e(-1);
        } catch (RuntimeException e) {
            return ud.j_2.e(500);
        }
    }
}
