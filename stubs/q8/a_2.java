// Stand-in for Braze's in-app message manager (q8.a): the queue of pending in-app messages.
package q8;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object> p = new ArrayList<>();
    public Object v;
    public Object w;

    /** Queues a message to be shown. */
    public void b(Object inAppMessage) {
        p.add(inAppMessage);
    }

    /** Log tag. */
    public static final String x = "InAppMessageManager";
    /** The view wrapper of the message being shown, once created. */
    public com.braze.ui.inappmessage.IInAppMessageViewWrapper u;
    /** The activity messages are shown over. */
    public android.app.Activity a_5;
}
