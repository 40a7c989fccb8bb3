/*
 * Deferred task that stores a boolean on an EmbeddedCheckoutFragment and then asks its view model
 * to refresh. The flag is written first, so it already holds the new value when refreshState is
 * called.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyFlagRunnable implements Runnable {
    public final EmbeddedCheckoutFragment owner;
    public final boolean enabled;

    public ApplyFlagRunnable(EmbeddedCheckoutFragment embeddedCheckoutFragment, boolean z) {
        this.owner = embeddedCheckoutFragment;
        this.enabled = z;
    }

    @Override
    public final void run() {
        EmbeddedCheckoutFragment embeddedCheckoutFragment = this.owner;
        boolean z = this.enabled;
        Intrinsics.checkNotNullParameter(embeddedCheckoutFragment, "this$0");
        embeddedCheckoutFragment.flagEnabled = z;
        embeddedCheckoutFragment.getViewModel().refreshState();
    }
}
