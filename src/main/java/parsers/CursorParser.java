/*
 * Turns event store cursor rows into plain maps. The class holds only static readers and cannot be
 * instantiated.
 */
package parsers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import persistence.DatabaseHelper;

/** Cursor readers of the local event store (datatransport's SQLiteEventStore lambdas). */
public final class CursorParser {
    private CursorParser() {
    }

    /** Reads (_id, backend_name, priority, extras) rows into one map per transport context. */
    public static final DatabaseHelper.QueryCallback contextReader = obj -> {
        // Columns are read by position, so the query must select them in the order id, backend
        // name, priority, extras. An empty cursor gives an empty list, and the cursor is left open
        // for the caller to close.
        Cursor cursor = (Cursor) obj;
        List<Map<String, Object>> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            Map<String, Object> context = new LinkedHashMap<>();
            context.put("id", cursor.getLong(0));
            context.put("backendName", cursor.getString(1));
            context.put("priority", cursor.getInt(2));
            context.put("extras", cursor.isNull(3) ? null : cursor.getBlob(3));
            contexts.add(context);
        }
        return contexts;
    };
}
