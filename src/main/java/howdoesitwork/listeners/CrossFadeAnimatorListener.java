/*
 * Runs two 300 ms animations at once that fade a pair of views to full opacity while each moves up
 * by dpToPx(10) pixels. Only the second view's animation reports to the caller-supplied listener.
 * The first view's animation ends into NoOpAnimatorListener, so the caller hears about completion
 * once.
 */
package howdoesitwork.listeners;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import utils.AnimatorCallbackListener;
import utils.DimensionUtils;

import functions.Callback;

public final class CrossFadeAnimatorListener implements Callback {
    public final View primaryView;
    public final View secondaryView;
    public final Animator.AnimatorListener animationListener;

    public CrossFadeAnimatorListener(View primaryView, View secondaryView, Animator.AnimatorListener animationListener) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.animationListener = animationListener;
    }

    @Override
    public final void accept(Object o) {
        ViewPropertyAnimator primaryAnimator = primaryView.animate().alpha(1.0F).translationYBy(-(float) DimensionUtils.dpToPx(10)).setDuration(300L);
        AnimatorCallbackListener listenerAdapter = new AnimatorCallbackListener(null, 15);
        listenerAdapter.onEnd = NoOpAnimatorListener.INSTANCE;
        // setListener replaces any listener already set on this view's property animator.
        primaryAnimator.setListener(listenerAdapter);
        secondaryView.animate().alpha(1.0F).translationYBy(-(float) DimensionUtils.dpToPx(10)).setDuration(300L).setListener(animationListener);
    }
}
