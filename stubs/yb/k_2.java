// Stand-in for datatransport's SQLiteEventStore.loadEvents cursor reader (obfuscated yb.k_2): each events row becomes a
// persisted event of the context, added to the list.
package yb;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

public final class k_2 implements o_2.a_2 {
    public final o_2 store;
    public final List<Object> events;
    public final rb.q_2 transportContext;
    public final int kind;

    @SuppressWarnings("unchecked")
    public k_2(o_2 store, List events, rb.q_2 transportContext, int kind) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
            // The encoding and inline columns are ignored and metadata stays empty; datatransport
            // also reads the encoding, loads payloads kept outside the row and attaches each
            // event's metadata.
            rb.m_2 event = new rb.m_2(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getBlob(5), code, new HashMap<>());
            events.add(new b_2(id, transportContext, event));
        }
        return null;
    }
}
