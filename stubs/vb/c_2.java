// Stand-in for datatransport's LogEventDropped (obfuscated vb.c_2; not on Maven Central): a_2 is the drop reason.
package vb;

public final class c_2 {
    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
