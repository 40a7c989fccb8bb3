/*
 * Serves as a callback that moves the activity's walkthrough to the second step: it has the
 * activity animate that step's dotted line, card and number, then writes the activity's
 * isAnimating and currentStep fields and attaches a layout listener that rechecks step visibility.
 */
package howdoesitwork.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import functions.Callback;

public final class SecondStepAnimatorListener implements Callback {
    public final HowDoesItWorkActivity activity;
    /**
     * Copied into the activity's currentStep on each accept call; it is not checked against any
     * range here.
     */
    public final int stepIndex;

    public SecondStepAnimatorListener(HowDoesItWorkActivity activity, int stepIndex) {
        this.activity = activity;
        this.stepIndex = stepIndex;
    }

    /**
     * The argument passed in is ignored.
     */
    @Override
    public final void accept(Object o) {
        // Same order as the other steps: animate the second step's views, unlock animation, record
        // stepIndex, then recheck visibility on each layout pass.
        activity.animateStep(
                (LottieAnimationView) activity.findCachedView(R.id.secondStepDottedAnimation),
                (LinearLayout) activity.findCachedView(R.id.secondStepView),
                (TextView) activity.findCachedView(R.id.secondStepNumber));
        activity.isAnimating = false;
        activity.currentStep = stepIndex;
        ((LottieAnimationView) activity.findCachedView(R.id.secondStepDottedAnimation)).getViewTreeObserver().addOnGlobalLayoutListener(new SecondStepLayoutListener(activity));
    }
}
