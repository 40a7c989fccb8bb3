/*
 * Joins two strings into a new StringBuilder that the caller can keep appending to.
 */
package text;

/** The app's string-building helper: concat(a, b) starts a StringBuilder holding a then b. */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder();
        // A null argument is appended as the text "null".
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
