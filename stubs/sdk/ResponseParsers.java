// Stand-in for library lambdas used as callbacks: datatransport's "cursor has a row" reader and firebase-messaging's
// fallback continuation (a failed bind reports code 403).
package sdk;

import android.database.Cursor;

import persistence.DatabaseHelper;

public final class ResponseParsers {
    private ResponseParsers() {
    }

    public static final DatabaseHelper.QueryCallback cursorHasRow = cursor -> ((Cursor) cursor).moveToNext();

    public static final ud.a_2 fallbackCode = task -> 403;
}
