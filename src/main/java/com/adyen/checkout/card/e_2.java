/*
 * Folds a cursor of event_metadata rows into the target map, grouping metadata by event id. Only
 * kind 9 does work, and every kind returns null, so results come back through the map.
 */
package com.adyen.checkout.card;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's merged cursor reader (kept under its obfuscated name): what it reads depends on kind.
 * kind 9: event_metadata rows (event_id, name, value) into the map event id → set of metadata
 * (PaymentTask's batch load).
 */
public final class e_2 implements yb.o_2.a_2 {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        switch (kind) {
            case 9: {
                Map<Long, Set<yb.o_2.b_2>> metadata = (Map<Long, Set<yb.o_2.b_2>>) target;
                Cursor cursor = (Cursor) input;
                // Reads from the cursor's current position to its end and leaves the cursor open.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // A set is made the first time an event id appears. For example, rows (5,a,x)
                    // and (5,b,y) yield 5 → {(a,x), (b,y)}.
                    Set<yb.o_2.b_2> rows = metadata.get(eventId);
                    if (rows == null) {
                        rows = new HashSet<>();
                        metadata.put(eventId, rows);
                    }
                    rows.add(new yb.o_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            default:
                return null;
        }
    }
}
