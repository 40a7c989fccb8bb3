/*
 * Lottie result callback that installs the loaded dotted-line composition, plays it once, and
 * chains a CrossFadeAnimatorListener onto the dotted view's animator events through
 * AnimatorCallbackListener. The two views then fade in through the cross-fade, and the caller's
 * listener is handed on to the second view's animation. Data moves from the composition to the
 * dotted view, then to the cross-fade, then to the caller's listener.
 */
package howdoesitwork.listeners;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import utils.AnimatorCallbackListener;

public final class DottedLineCompositionListener implements LottieListener {
    public final LottieAnimationView dottedLineView;
    public final View primaryView;
    public final View secondaryView;
    public final Animator.AnimatorListener animationListener;

    public DottedLineCompositionListener(LottieAnimationView dottedLineView, View primaryView, View secondaryView, Animator.AnimatorListener animationListener) {
        this.dottedLineView = dottedLineView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.animationListener = animationListener;
    }

    @Override
    public final void onResult(Object o) {
        // The incoming object must be a LottieComposition, or the cast throws.
        LottieComposition composition = (LottieComposition) o;
        dottedLineView.setComposition(composition);
        // A repeat count of 0 makes the line draw once rather than loop.
        dottedLineView.setRepeatCount(0);
        dottedLineView.playAnimation();
        AnimatorCallbackListener listenerAdapter = new AnimatorCallbackListener(new CrossFadeAnimatorListener(primaryView, secondaryView, animationListener), 13);
        dottedLineView.addAnimatorListener(listenerAdapter);
    }
}
