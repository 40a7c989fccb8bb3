package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final v1.e_2 query;

    public QueryCursorFactory(v1.e_2 query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(
            SQLiteDatabase db, SQLiteCursorDriver cursorDriver, String editTable,
            SQLiteQuery sqLiteQuery
    ) {
        // Runs before the cursor is built, so the query can act on the compiled SQLiteQuery before
        // any row is read.
        query.c(new w1.d_2(sqLiteQuery));
        return new SQLiteCursor(cursorDriver, editTable, sqLiteQuery);
    }
}
