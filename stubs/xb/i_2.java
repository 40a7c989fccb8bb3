// Stand-in for datatransport's Uploader (obfuscated xb.i_2; not on Maven Central): i is its client-health store.
package xb;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    /** Counts of dropped log events (ClientHealthMetricsStore). */
    public static class Store {
        public final List<Object[]> dropped = new ArrayList<>();

        /** recordLogEventDropped(count, reason, logSource). */
        public void d(long count, vb.c_2.a_2 reason, String logSource) {
            dropped.add(new Object[]{count, reason, logSource});
        }

        public void d(int count, vb.c_2.a_2 reason, String logSource) {
            d((long) count, reason, logSource);
        }
    }

    public final Store i = new Store();
}
