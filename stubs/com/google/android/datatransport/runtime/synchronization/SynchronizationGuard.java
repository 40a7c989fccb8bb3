// Stand-in for datatransport's SynchronizationGuard (a library internal the app's callbacks implement).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
