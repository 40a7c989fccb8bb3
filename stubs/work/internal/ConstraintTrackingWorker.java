// Stand-in for the private state of WorkManager's ConstraintTrackingWorker (androidx.work.impl.workers),
// which has no public API: its lock (g), the "constraints unmet" flag (h), the retry hand-off (i())
// and its result future (field i, whose l() adopts the delegate worker's future).
package work.internal;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    /** The worker's lock. */
    public final Object g = new Object();

    /** True once the worker's constraints stopped being met. */
    public volatile boolean h;

    /** The worker's result. */
    public final ResultFuture i = new ResultFuture();

    /** Ends the work with "retry" (its constraints are unmet). */
    public void i() {
        i.result = ListenableWorker.Result.retry();
    }

    /** The worker's result: set directly, or taken over from the delegate worker's future. */
    public static final class ResultFuture {
        public volatile ListenableWorker.Result result;
        public volatile ListenableFuture<?> delegate;

        /** Adopts the delegate worker's future as this worker's result. */
        public void l(ListenableFuture<?> future) {
            delegate = future;
        }
    }
}
