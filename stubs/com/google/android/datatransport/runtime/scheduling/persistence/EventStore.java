// Stand-in for datatransport's EventStore: keeps the events that were uploaded.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.List;

public final class EventStore {
    public final List<Object> uploaded = new ArrayList<>();

    public void recordSuccess(Iterable<?> events) {
        for (Object event : events) uploaded.add(event);
    }
}
