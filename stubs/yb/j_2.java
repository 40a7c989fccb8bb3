// Stand-in for datatransport's PersistedEvent (obfuscated yb.j_2): b = id, c = transport context, a = event.
package yb;

public abstract class j_2 {
    public abstract long b();

    public abstract rb.q_2 c();

    public abstract rb.m_2 a();
}
