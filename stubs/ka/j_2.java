// Stand-in for Facebook's AppEventsLoggerImpl (obfuscated ka.j_2): its executor (b) and companion (c, whose d() creates it).
package ka;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j_2 {
    private static Executor executor;
    public static final a_2 c = new a_2();

    public static Executor b() {
        return executor;
    }

    public static final class a_2 {
        /** Creates the executor. */
        public synchronized void d() {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
    }
}
