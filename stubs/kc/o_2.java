// Stand-in for Play services' Preconditions (obfuscated kc.o_2): g = checkNotEmpty.
package kc;

public final class o_2 {
    private o_2() {
    }

    public static String g(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
