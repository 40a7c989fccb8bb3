/*
 * Holds one static helper, h, which returns a new StringBuilder that starts with the given text.
 */
package android.support.v4.media;

/** The app's string-building helper: h(s) = new StringBuilder(s). */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder h(String start) {
        return new StringBuilder(start);
    }
}
