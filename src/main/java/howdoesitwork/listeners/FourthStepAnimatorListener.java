/*
 * Callback for reaching the fourth walkthrough step. It animates the step's dotted line, container
 * and number through the activity, marks the activity as no longer animating and stores stepIndex
 * as currentStep. It then hooks FourthStepLayoutListener onto the dotted view's tree observer.
 */
package howdoesitwork.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import functions.Callback;

public final class FourthStepAnimatorListener implements Callback {
    public final HowDoesItWorkActivity activity;
    public final int stepIndex;

    public FourthStepAnimatorListener(HowDoesItWorkActivity activity, int stepIndex) {
        this.activity = activity;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void accept(Object o) {
        LottieAnimationView dottedLineView = (LottieAnimationView) activity.findCachedView(R.id.fourthStepDottedAnimation);
        final LinearLayout stepView = (LinearLayout) activity.findCachedView(R.id.fourthStepView);
        final TextView stepNumber = (TextView) activity.findCachedView(R.id.fourthStepNumber);
        activity.animateStep(dottedLineView, stepView, stepNumber);
        activity.isAnimating = false;
        activity.currentStep = stepIndex;
        // The dotted view is fetched again from the activity's cache, and the layout listener is
        // registered on that view's tree observer; each call adds another listener.
        dottedLineView = (LottieAnimationView) activity.findCachedView(R.id.fourthStepDottedAnimation);
        dottedLineView.getViewTreeObserver().addOnGlobalLayoutListener(new FourthStepLayoutListener(activity));
    }
}
