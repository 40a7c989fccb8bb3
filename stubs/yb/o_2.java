// Stand-in for datatransport's SQLiteEventStore (obfuscated yb.o_2; datatransport is not on Maven Central): the
// events and event_metadata tables, the batch size (d.c()), the context id lookup (q) and tryWithCursor (H).
package yb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

public class o_2 {
    /** The default payload encoding. */
    public static final ob.b_2 f = new ob.b_2("proto");

    /** A function over a cursor or database (SQLiteEventStore.Function). */
    public interface a_2 {
        Object apply(Object input);
    }

    /** A metadata row: a = name, b = value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    /** The store's configuration: c() = events loaded per batch. */
    public static final class Config {
        private final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int c() {
            return loadBatchSize;
        }
    }

    public final Config d;

    public o_2(Config config) {
        this.d = config;
    }

    /** The id of [transportContext] in the transport_contexts table, or null. */
    public Long q(SQLiteDatabase db, rb.q_2 transportContext) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        args.add(transportContext.backendName);
        args.add(String.valueOf(transportContext.priority));
        if (transportContext.extras != null) {
            where.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.extras, Base64.DEFAULT));
        } else {
            where.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, where.toString(), args.toArray(new String[0]), null, null, null);
        return (Long) H(cursor, input -> {
            Cursor c = (Cursor) input;
            return c.moveToNext() ? c.getLong(0) : null;
        });
    }

    /** Applies [function] to [cursor] and closes it. */
    public static Object H(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Dropped-event counts (recordLogEventDropped): count, reason and log source per entry. */
    public final java.util.List<Object[]> droppedEvents = new java.util.ArrayList<>();

    /** recordLogEventDropped(count, reason, logSource). */
    public void d(long count, vb.c_2.a_2 reason, String logSource) {
        // The drop is kept in an in-memory list, where datatransport records the count in its
        // log_event_dropped table.
        droppedEvents.add(new Object[]{count, reason, logSource});
    }

    public void d(int count, vb.c_2.a_2 reason, String logSource) {
        d((long) count, reason, logSource);
    }

    /** A unit of work run by the store (SQLiteEventStore.Producer): a = produce. */
    public interface c_2 {
        Object a();
    }
}
