/*
 * Runs when an animation ends, for one of two screens chosen by kind. Kind 0 stores the step
 * position on an EmbeddedCheckoutFragment and passes it to that fragment's view model. Any other
 * kind clears the animating flag on a HowDoesItWorkActivity and stores the step there. The owner
 * must be the type its kind expects, or the cast throws.
 */
package app.checkout;

import android.animation.Animator;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import functions.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndConsumer implements Callback {
    public final int kind;
    public final Object owner;
    public final int position;

    public AnimatorEndConsumer(Object obj, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override
    public final void accept(Object t) {
        // Only kind 0 is matched by name; every other value, not just 1, takes the
        // HowDoesItWorkActivity branch.
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.owner;
                int i = this.position;
                Animator animator = (Animator) t;
                Intrinsics.checkNotNullParameter(embeddedCheckoutFragment, "this$0");
                embeddedCheckoutFragment.currentStep = i;
                // The view model is given the field that was just written, so it receives the same
                // value as position.
                embeddedCheckoutFragment.getViewModel().setCurrentStep(embeddedCheckoutFragment.currentStep);
                return;
            default:
                HowDoesItWorkActivity activity = (HowDoesItWorkActivity) this.owner;
                int i2 = this.position;
                Animator animator2 = (Animator) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.isAnimating = false;
                activity.currentStep = i2;
                return;
        }
    }
}
