// Stand-in for datatransport's AutoValue_PersistedEvent (obfuscated yb.b_2).
package yb;

/**
 * Returns the id, transport context and event set at construction.
 */
public final class b_2 extends j_2 {
    private final long id;
    private final rb.q_2 transportContext;
    private final rb.m_2 event;

    public b_2(long id, rb.q_2 transportContext, rb.m_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public rb.q_2 c() {
        return transportContext;
    }

    @Override
    public rb.m_2 a() {
        return event;
    }
}
