/*
 * Constants of the event log; each failure reason carries the integer written to the database,
 * independent of its ordinal.
 */
package events;

/** The event log's vocabulary. */
public final class EventLog {
    private EventLog() {
    }

    /** Why events were dropped; number is the value stored in the database. */
    public enum FailureReason {
        MAX_RETRIES_REACHED(4);

        public final int number;

        FailureReason(int number) {
            this.number = number;
        }
    }
}
