package work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingResolver implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final sf.a_2 completer;

    public ConstraintTrackingResolver(ConstraintTrackingWorker worker, sf.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // The worker.h check and the chosen action run under the worker.g lock, so other holders
        // of that lock cannot interleave between them.
        synchronized (worker.g) {
            if (worker.h) {
                worker.i();
            } else {
                worker.i.l(completer);
            }
        }
    }
}
