/*
 * Runs a posted action on its target. Kind 6 falls through into default, so every kind, not only
 * 6, takes the purchase-success path.
 */
package app.checkout;

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;

/**
 * A delayed screen action; kind picks it. Kind 6: the purchase success screen, once done, moves on
 * to what comes next (posted 2 s after it was marked done) unless it is already closing.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
            default: {
                // The cast throws if the target is not a PurchaseSuccessActivity.
                PurchaseSuccessActivity activity = (PurchaseSuccessActivity) target;
                // next() is skipped once the activity is finishing, so a closing screen is not
                // moved on.
                if (!activity.isFinishing()) {
                    activity.next();
                }
            }
        }
    }
}
