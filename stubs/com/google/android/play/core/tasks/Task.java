// Stand-in for Play Core's Task, holding an already known result.
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Runs the listener at once on the caller's thread, unlike the library.
        listener.onSuccess(result);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<T> addOnCompleteListener(OnCompleteListener<? super T> listener) {
        ((OnCompleteListener<T>) listener).onComplete(this);
        return this;
    }

    // The result is known when the task is made, so the task has always succeeded.
    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }
}
