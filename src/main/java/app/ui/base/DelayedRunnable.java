/*
 * Runs one of two actions picked by kind: 0 sets a StateController's enabled state from the stored
 * flag, and any other value passes the owner, cast to Appboy, and the flag to Appboy.l.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

import com.appboy.Appboy;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean sleep;

    public DelayedRunnable(Object owner, boolean sleep, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sleep = sleep;
    }

    @Override
    public final void run() {
        // owner must match the type that kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                StateController controller = (StateController) this.owner;
                boolean enabled = this.sleep;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.setEnabled(enabled);
                return;
            }
            default:
                Appboy.l((Appboy) this.owner, this.sleep);
                return;
        }
    }
}
