/*
 * One static helper that appends two strings to the caller's builder, which keeps them, and
 * returns the full text: "x" plus "y" and "z" gives "xyz".
 */
package androidx.renderscript;

/** The app's string-building helper. */
public final class a_2 {
    private a_2() {
    }

    /** Appends [first] then [second] to [builder] and returns the whole text. */
    public static String b(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
