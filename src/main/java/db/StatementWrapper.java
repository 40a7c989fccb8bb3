package db;

import android.database.sqlite.SQLiteStatement;

public final class StatementWrapper extends w1.d_2 {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);

        this.statement = statement;
    }

    /**
     * Returns the number of rows the UPDATE or DELETE changed.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
