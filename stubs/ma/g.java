// Stand-in for datatransport's SynchronizationGuard (obfuscated ma.g; not on Maven Central): a_2 is its CriticalSection.
package ma;

public final class g {
    public interface a_2 {
        Object a();
    }
}
