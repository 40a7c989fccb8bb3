/*
 * A Runnable shared by posted view actions, with kind choosing the step; the target is cast to
 * View for every kind. Kind 1 starts a 400 ms fade to transparent after a 3000 ms delay and chains
 * a kind-2 instance as the end action, which then sets the view GONE, so the two always run in
 * that order.
 */
package app.checkout;

import android.view.View;

/**
 * A posted view action; kind picks what it does.
 * kind 1: the item screen's favourite tooltip has faded in; it stays 3 s, then fades out and goes.
 * kind 2: hides the view (GONE).
 */
public final class ViewActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = (View) target;
        switch (kind) {
            case 1:
                view.animate().alpha(0.0f).setStartDelay(3000L).setDuration(400L)
                        .withEndAction(new ViewActionRunnable(view, 2)).start();
                return;
            default:
                view.setVisibility(View.GONE);
        }
    }
}
