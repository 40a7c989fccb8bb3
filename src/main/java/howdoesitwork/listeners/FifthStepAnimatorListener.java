/*
 * Callback for reaching the fifth walkthrough step. It asks the activity to animate that step's
 * dotted line, container and number, then clears isAnimating and stores stepIndex as currentStep.
 * Finally it attaches FifthStepLayoutListener, so later layout passes re-run checkStepVisibility.
 */
package howdoesitwork.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import functions.Callback;

public final class FifthStepAnimatorListener implements Callback {
    public final HowDoesItWorkActivity activity;
    public final int stepIndex;

    public FifthStepAnimatorListener(HowDoesItWorkActivity activity, int stepIndex) {
        this.activity = activity;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void accept(Object o) {
        activity.animateStep(
                (LottieAnimationView) activity.findCachedView(R.id.fifthStepDottedAnimation),
                (LinearLayout) activity.findCachedView(R.id.fifthStepView),
                (TextView) activity.findCachedView(R.id.fifthStepNumber));
        // These activity fields are shared state that the third, fourth and last step callbacks
        // write the same way.
        activity.isAnimating = false;
        activity.currentStep = stepIndex;
        ((LottieAnimationView) activity.findCachedView(R.id.fifthStepDottedAnimation)).getViewTreeObserver()
                .addOnGlobalLayoutListener(new FifthStepLayoutListener(activity));
    }
}
