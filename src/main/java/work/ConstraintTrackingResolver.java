/*
 * A Runnable that checks worker.h: if it is set it calls worker.i(), otherwise it passes completer
 * to worker.i.l.
 */
package work;

import work.internal.ConstraintTrackingWorker;

public final class ConstraintTrackingResolver implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final com.google.common.util.concurrent.ListenableFuture completer;

    public ConstraintTrackingResolver(ConstraintTrackingWorker worker, com.google.common.util.concurrent.ListenableFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Holding the lock on worker.g keeps the check of h and the chosen call atomic with
        // respect to other code synchronized on it.
        synchronized (worker.g) {
            if (worker.h) {
                worker.i();
            } else {
                worker.i.l(completer);
            }
        }
    }
}
