/*
 * Namespace only: the private constructor blocks instances, leaving InsetsEvent as an immutable
 * value of three ints.
 */
package insets;

/** Window insets as the screens receive them. */
public final class InsetsTracker {
    private InsetsTracker() {
    }

    /** One inset change: the top and bottom system bar insets, and the offset a view adds to its margin. */
    public static class InsetsEvent {
        public final int top;
        public final int bottom;
        public final int offset;

        /**
         * Values are stored as given, with no unit conversion.
         */
        public InsetsEvent(int top, int bottom, int offset) {
            this.top = top;
            this.bottom = bottom;
            this.offset = offset;
        }
    }
}
