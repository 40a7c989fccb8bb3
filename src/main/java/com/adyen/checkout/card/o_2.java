/*
 * Formats a string from the first count entries of an argument array.
 */
package com.adyen.checkout.card;

/**
 * The app's String.format outline (an R8 outline helper that landed in this package):
 * e(args, count, format, message) formats args[0..count) into format.
 */
public final class o_2 {
    private o_2() {
    }

    public static String e(Object[] args, int count, String format, String message) {
        // A count above args.length pads the copy with nulls, and a negative count throws.
        Object[] used = java.util.Arrays.copyOf(args, count);
        return String.format(format, used);
    }
}
