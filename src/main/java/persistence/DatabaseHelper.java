package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import events.EventLog;
import logging.Log2;

/** The local event store: keeps, per log source and reason, how many events were dropped. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final Log2 log = Log2.of("SQLiteEventStore");

    /** Work run against the store (a cursor or a database in, a result out). */
    public interface QueryCallback {
        Object apply(Object obj);
    }

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds count to the dropped events of logSource for reason. */
    public void recordFailure(long count, EventLog.FailureReason reason, String logSource) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count ="
                    + " events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, logSource);
            update.bindLong(3, reason.number);
            boolean updated = update.executeUpdateDelete() > 0;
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
}
