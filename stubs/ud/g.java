// Stand-in for Play services' Task (obfuscated ud.g; not on Maven Central): p = isSuccessful, l = getResult.
package ud;

public class g {
    protected Object result;
    protected Exception exception;
    protected boolean complete;

    public boolean p() {
        return complete && exception == null;
    }

    public Object l() {
        return result;
    }

    /** getException: the failure, or null. */
    public Exception k() {
        return exception;
    }

    /** continueWith: runs the continuation on the executor once this task is complete; its result (or failure) is the new task's. */
    public g continueWith(java.util.concurrent.Executor executor, a_2 continuation) {
        b0_2[] out = new b0_2[1];
        executor.execute(() -> {
            try {
                out[0] = new b0_2(continuation.g(this), null);
            } catch (Exception e) {
                out[0] = new b0_2(null, e);
            }
        });
        // The outcome is kept only if the executor ran the continuation before returning;
        // otherwise the new task has already failed, where Play services' task completes once the
        // continuation runs.
        return out[0] != null ? out[0] : new b0_2(null, new IllegalStateException("Continuation not run"));
    }
}
