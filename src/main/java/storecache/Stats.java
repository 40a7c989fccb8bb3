package storecache;

/** State of the local store cache: when it was last filled (0 = never, so the next read reloads). */
public final class Stats {
    public static long cacheTimestamp;

    private Stats() {
    }
}
