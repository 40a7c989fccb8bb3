/*
 * Forwards a small set of SQLiteDatabase calls straight to the wrapped database: queries,
 * transactions, raw SQL, a Preference upsert, closing and the file path.
 */
package db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Thin wrapper over SQLiteDatabase. Call beginTransaction(), then setTransactionSuccessful() to mark it
 * successful, then endTransaction(); endTransaction() without setTransactionSuccessful() first rolls the work back.
 */
public final class SqlDatabaseAdapter implements java.io.Closeable {
    /**
     * Passed as empty selection args to rawQueryWithFactory. The real bind values come from the
     * query, through QueryCursorFactory.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqlDatabaseAdapter(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String sql) {
        // Null bind args mean the SQL runs with nothing bound.
        return query(new androidx.sqlite.db.SimpleSQLiteQuery(sql, null));
    }

    public Cursor query(androidx.sqlite.db.SupportSQLiteQuery query) {
        return database.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), NO_ARGS, null);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void close() throws IOException {
        // This closes the wrapped database itself, so the adapter cannot be used afterwards.
        database.close();
    }

    public void putPreference(Object[] bindArgs) throws SQLException {
        // bindArgs must hold the key and then the long value, for example {"k", 5L}; they are
        // bound by position to @key and @long_value. INSERT OR REPLACE overwrites any row that
        // conflicts on a unique key.
        database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                bindArgs);
    }

    public String getPath() {
        return database.getPath();
    }
}
