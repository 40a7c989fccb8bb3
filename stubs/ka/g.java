// Stand-in for the Facebook SDK's AppEventQueue add (ka.g): events are kept in memory, never sent.
package ka;

import java.util.ArrayList;
import java.util.List;

public final class g {
    public static final List<q_2> pending = new ArrayList<>();

    private g() {
    }

    public static synchronized void a(a_2 appId, q_2 event) {
        pending.add(event);
    }
}
