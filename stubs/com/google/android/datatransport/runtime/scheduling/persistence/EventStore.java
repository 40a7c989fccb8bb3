// Stand-in for datatransport's EventStore: keeps the events that were uploaded.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventStore {
    public final List<Object> uploaded = new ArrayList<>();

    /**
     * Only appends to uploaded and leaves the events in pending, whereas datatransport's store
     * deletes events once they are sent.
     */
    public void recordSuccess(Iterable<?> events) {
        for (Object event : events) uploaded.add(event);
    }

    /** Events waiting to be uploaded, per transport context. */
    public final Map<Object, List<Object>> pending = new HashMap<>();

    public void persist(Object transportContext, Object event) {
        List<Object> events = pending.get(transportContext);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(transportContext, events);
        }
        events.add(event);
    }

    /** The events waiting for [transportContext] (loadBatch). */
    public Iterable<Object> loadBatch(Object transportContext) {
        List<Object> events = pending.get(transportContext);
        return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }
}
