// Stand-in for datatransport's TransportContext (obfuscated rb.q_2; datatransport is not on Maven Central): backend name,
// extras and priority of a batch of events.
package rb;

public class q_2 {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public q_2(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
