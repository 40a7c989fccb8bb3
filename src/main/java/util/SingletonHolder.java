/*
 * Builds one instance lazily with double-checked locking: the volatile field gives a lock-free
 * read once set, and the lock lets only one thread call the creator.
 */
package util;

import android.content.Context;

/** Holds one instance of T per process, created from the application context on first use. */
public class SingletonHolder<T> {
    /** Creates the instance from a context. */
    public interface Creator<T> {
        T create(Context context);
    }

    private final Creator<T> creator;
    private volatile T instance;

    public SingletonHolder(Creator<T> creator) {
        this.creator = creator;
    }

    public T getInstance(Context context) {
        T current = instance;
        if (current == null) {
            synchronized (this) {
                // Read again inside the lock, since another thread may have stored an instance
                // after the first check.
                current = instance;
                if (current == null) {
                    current = creator.create(context.getApplicationContext());
                    instance = current;
                }
            }
        }
        return current;
    }
}
