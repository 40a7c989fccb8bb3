// Stand-in for the Facebook SDK's InstrumentManager: start() only marks instrumentation as running.
package instrument;

public final class Instrumentation {
    public static final Instrumentation INSTANCE = new Instrumentation();
    public static volatile boolean started;
    public static volatile boolean running;

    private Instrumentation() {
    }

    public void start() {
        running = true;
    }
}
