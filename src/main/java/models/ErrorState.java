/*
 * A closed set of list placeholders: the private constructor lets only the two nested classes
 * extend it, so checking Empty and WithAction covers every case.
 */
package models;

/** What a list shows instead of rows: the plain empty state, or an error with a retry action. */
public abstract class ErrorState {
    private ErrorState() {
    }

    /** Nothing to show (no filter or search is active). */
    public static final class Empty extends ErrorState {
        /**
         * A single shared instance, so an identity check is enough.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }

    /** Nothing matched; the retry action loads again. */
    public static final class WithAction extends ErrorState {
        public final Runnable retry;

        public WithAction(Runnable retry) {
            this.retry = retry;
        }
    }
}
