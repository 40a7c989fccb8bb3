/*
 * Wraps a compiled statement so that the inherited bind methods and executeUpdateDelete, which
 * returns the number of affected rows, act on the same statement.
 */
package db;

import android.database.sqlite.SQLiteStatement;

public final class StatementWrapper extends androidx.sqlite.db.framework.FrameworkSQLiteProgram {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);

        this.statement = statement;
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
