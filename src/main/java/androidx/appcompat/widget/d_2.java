/*
 * One static helper that joins prefix and value; a null value appears as the text null, so g("n=",
 * null) gives "n=null".
 */
package androidx.appcompat.widget;

/**
 * The app's string-concatenation helper:
 * {@code g(prefix, value)} is {@code prefix + value}.
 */
public final class d_2 {
    private d_2() {
    }

    public static String g(String prefix, Object value) {
        return prefix + value;
    }
}
