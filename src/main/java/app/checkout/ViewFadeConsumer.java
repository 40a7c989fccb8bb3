/*
 * Runs when the embedded checkout moves between two step views. It hides the current view, shows
 * the next one, re-expands the bottom sheet and fades the next view in over 200 ms. When the fade
 * ends, an AnimatorEndConsumer is run with the fragment and the step index.
 */
package app.checkout;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import utils.AnimatorCallbackListener;

public final class ViewFadeConsumer implements androidx.core.util.Consumer {
    public final View curView;
    public final View nextView;
    public final EmbeddedCheckoutFragment dialogFragment;
    public final int stepIndex;

    @Override
    public final void accept(Object obj) {
        View view = this.curView;
        View view2 = this.nextView;
        EmbeddedCheckoutFragment embeddedCheckoutFragment = this.dialogFragment;
        int i = this.stepIndex;
        Animator animator = (Animator) obj;
        view.setVisibility(View.GONE);
        // The next view is made fully transparent before it becomes visible, so it does not flash
        // at full opacity before the fade starts.
        view2.setAlpha(0.0f);
        view2.setVisibility(View.VISIBLE);
        BottomSheetBehavior<View> bottomSheetBehavior = embeddedCheckoutFragment.bottomSheetBehavior;
        // bottomSheetBehavior is set only after the show listener has found the sheet; while it is
        // null, the re-expand is skipped.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        ViewPropertyAnimator fadeIn = view2.animate().alpha(1.0f).setDuration(200);
        AnimatorCallbackListener listener = new AnimatorCallbackListener(null, 15);
        listener.onEnd = new AnimatorEndConsumer(embeddedCheckoutFragment, i, 0);
        fadeIn.setListener(listener).start();
    }

    public ViewFadeConsumer(View view, View view2, EmbeddedCheckoutFragment embeddedCheckoutFragment, int i) {
        this.curView = view;
        this.nextView = view2;
        this.dialogFragment = embeddedCheckoutFragment;
        this.stepIndex = i;
    }
}
