/*
 * Supplies cursors for raw queries. When SQLiteDatabase compiles a query it calls newCursor, which
 * binds the wrapped query's arguments into the compiled program and then returns a plain
 * SQLiteCursor over it.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final androidx.sqlite.db.SupportSQLiteQuery query;

    public QueryCursorFactory(androidx.sqlite.db.SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(
            SQLiteDatabase db, SQLiteCursorDriver cursorDriver, String editTable,
            SQLiteQuery sqLiteQuery
    ) {
        // Binding has to happen here because the adapter passes empty selection args to the
        // database.
        query.bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(sqLiteQuery));
        return new SQLiteCursor(cursorDriver, editTable, sqLiteQuery);
    }
}
