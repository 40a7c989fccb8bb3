/*
 * A static timestamp with no instance; the private constructor blocks construction.
 */
package storecache;

/** State of the local store cache: when it was last filled (0 = never, so the next read reloads). */
public final class StoreCache {
    public static long cacheTimestamp;

    private StoreCache() {
    }
}
