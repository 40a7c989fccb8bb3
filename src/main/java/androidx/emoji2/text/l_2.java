/*
 * A Runnable that tells its ItemViewActivity target to dismiss the payment fragment, whatever kind
 * holds; kind 3 falls into the default branch.
 */
package androidx.emoji2.text;

import com.app.tgtg.activities.itemview.ItemViewActivity;

/**
 * The app's delayed actions (a merged Runnable); kind picks the action. Kind 3: the item screen
 * closes its payment sheet (posted 500 ms after an outside payment page returned).
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
            // The target must be an ItemViewActivity, or the cast throws ClassCastException when
            // this runs.
            default:
                ((ItemViewActivity) target).dismissPaymentFragment();
        }
    }
}
