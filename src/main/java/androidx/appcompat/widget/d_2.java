package androidx.appcompat.widget;

/**
 * The app's string-concatenation outline (an R8 outline helper that landed in this package):
 * {@code g(prefix, value)} is {@code prefix + value}.
 */
public final class d_2 {
    private d_2() {
    }

    public static String g(String prefix, Object value) {
        return prefix + value;
    }
}
