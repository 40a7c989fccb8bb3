// Stand-in for datatransport's Uploader (also called by its obfuscated name xb.i_2): only its event
// store and its client-health store (the SQLite event store, yb.o_2) are used.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class Uploader {
    public final EventStore eventStore = new EventStore();

    /** Counts of dropped log events (recordLogEventDropped is its d). */
    public final yb.o_2 clientHealthMetricsStore = new yb.o_2(new yb.o_2.Config(200));
}
