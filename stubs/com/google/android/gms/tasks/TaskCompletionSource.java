// Stand-in for Play services' TaskCompletionSource: completes once with a result or an exception.
package com.google.android.gms.tasks;

/**
 * There is no getTask, so unlike the library, nothing can wait or listen for completion.
 */
public class TaskCompletionSource<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void setResult(T value) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        result = value;
    }

    public synchronized void setException(Exception e) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        exception = e;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
