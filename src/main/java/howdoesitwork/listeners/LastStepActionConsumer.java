/*
 * Callback whose action value picks one of two unrelated behaviours. With 0, target is the
 * walkthrough activity and its last step is finished; with any other value, target is a bottom
 * sheet fragment whose height is animated. stepIndex is reused per branch: it is the step number
 * in the first and a pixel height in the second. A target of the wrong type for the action throws
 * ClassCastException.
 */
package howdoesitwork.listeners;

import android.animation.ValueAnimator;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.map.BottomSheetFragment;

import y5.SheetHeightUpdateListener;

import functions.Callback;

public final class LastStepActionConsumer implements Callback {

    public final int action;
    public final Object target;
    public final int stepIndex;

    public LastStepActionConsumer(Object target, int stepIndex, int action) {
        this.action = action;
        this.target = target;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void accept(Object o) {
        switch (action) {
            case 0:
                HowDoesItWorkActivity activity = (HowDoesItWorkActivity) target;
                int step = stepIndex;

                LottieAnimationView dottedLineView = (LottieAnimationView) activity.findCachedView(R.id.lastStepDottedAnimation);
                final Button positiveButton = (Button) activity.findCachedView(R.id.btnPositive);
                final TextView readMoreText = (TextView) activity.findCachedView(R.id.readMoreText);
                // Here the positive button and read-more text take the place of the step container
                // and number that the earlier steps pass.
                activity.animateStep(dottedLineView, positiveButton, readMoreText);
                activity.isAnimating = false;
                activity.currentStep = step;
                dottedLineView = (LottieAnimationView) activity.findCachedView(R.id.lastStepDottedAnimation);
                dottedLineView.getViewTreeObserver().addOnGlobalLayoutListener(new LastStepLayoutListener(activity));
                break;
            default:
                BottomSheetFragment fragment = (BottomSheetFragment) target;
                // Example: a peek height of 300 and a stepIndex of 500 produce values running from
                // 300 to 500, each delivered to SheetHeightUpdateListener.
                int targetHeight = stepIndex;

                BottomSheetBehavior sheetBehavior = fragment.getSheetBehavior();
                // Animates over 200 ms from the sheet's current peek height to the
                // requested height.
                ValueAnimator heightAnimator = ValueAnimator.ofInt(sheetBehavior.getPeekHeight(), targetHeight);
                heightAnimator.addUpdateListener(new SheetHeightUpdateListener(fragment, 2));
                heightAnimator.setDuration(200L).start();
                break;
        }
    }
}
