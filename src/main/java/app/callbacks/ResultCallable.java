/*
 * Wraps one of two static calls as a Callable: `type` 0 returns bo.app.e_2.c on the target, and
 * any other value returns Appboy.A on it, so an executor can compute the value.
 */
package app.callbacks;

import com.appboy.Appboy;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    /** Selects which call this instance performs. */
    public final int type;
    public final Object target;

    public ResultCallable(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (type) {
            case 0:
                return bo.app.e_2.c((bo.app.e_2) target);
            default:
                return Appboy.A((Appboy) target);
        }
    }
}
