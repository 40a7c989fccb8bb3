/*
 * Opens a version 1 SQLite database with three tables and offers helpers around it. recordFailure
 * keeps one running count per log source and reason. readCursor runs a QueryCallback and closes
 * the cursor afterwards. getContextId looks up a transport context's row id, and getDatabase hands
 * out the writable database that getContextId takes as its first argument.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import events.EventLog;
import logging.Logger;

/** The local event store: keeps, per log source and reason, how many events were dropped. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final Logger log = Logger.of("SQLiteEventStore");

    /** Work run against the store (a cursor or a database in, a result out). */
    public interface QueryCallback {
        Object apply(Object obj);
    }

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows only one row per log source and reason, which
        // recordFailure's update-then-insert relies on.
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds count to the dropped events of logSource for reason. */
    public void recordFailure(long count, EventLog.FailureReason reason, String logSource) {
        SQLiteDatabase db = getWritableDatabase();
        // Update and insert run in one transaction, so they commit together. endTransaction in the
        // finally block rolls back if an exception comes before setTransactionSuccessful.
        db.beginTransaction();
        try {
            SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count ="
                    + " events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, logSource);
            update.bindLong(3, reason.number);
            boolean updated = update.executeUpdateDelete() > 0;
            // No row matched, so the count starts fresh. For example, 5 drops with no existing row
            // inserts 5, while 5 more on an existing 7 updates the count to 12.
            if (!updated) {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        log.d("Recorded " + count + " dropped events of " + logSource + " (" + reason + ")");
    }

    /** Runs reader over the cursor, then closes it. */
    public static Object readCursor(android.database.Cursor cursor, QueryCallback reader) {
        // The finally block closes the cursor even when the reader throws; the reader's result is
        // returned as is.
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The row id of the transport context (backend and priority), or null when it has none yet. */
    public Long getContextId(SQLiteDatabase db, rb.q_2 context) {
        android.database.Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)});
        try {
            // Priority is bound as a string. The first matching row's _id is returned, or null
            // when no row matches.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }
}
