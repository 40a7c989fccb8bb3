/*
 * Plays a two-step pulse on a view. A value runs from 1 to 1.3 over 250 ms with an overshoot, then
 * back to 1 over 100 ms while accelerating, and one animator set chains the two steps. Each step
 * feeds its values to a listener built for the view. An end listener runs an action on the view
 * once the set finishes.
 */
package app.rating;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.app.tgtg.customview.FavoriteIconView;

import actions.ActivityAction;

import app.itemview.hilt.SoldOutAnimationListener;

import kotlin.jvm.internal.Intrinsics;

import listeners.AnimatorActionListener;



public final class FavoriteAnimationRunnable implements Runnable {
    public final float scale;
    public final View view;

    public FavoriteAnimationRunnable(final View view) {
        // The peak is fixed at 1.3, since the constructor takes no argument for it.
        this.scale = 1.3f;
        this.view = view;
    }

    @Override
    public final void run() {
        float scale = this.scale;
        View view = this.view;
        // Reading the static field forces class initialization.
        int iconInit = FavoriteIconView.classInit;
        Intrinsics.checkNotNullParameter(view, "$view");
        ValueAnimator expand = ValueAnimator.ofFloat(1.0f, scale);
        expand.setInterpolator(new OvershootInterpolator());
        expand.setDuration(250L);
        SoldOutAnimationListener expandListener = new SoldOutAnimationListener(view, 1);
        expand.addUpdateListener(expandListener);
        final ValueAnimator shrink = ValueAnimator.ofFloat(scale, 1.0f);
        shrink.setInterpolator(new AccelerateInterpolator());
        shrink.setDuration(100L);
        final SoldOutAnimationListener shrinkListener = new SoldOutAnimationListener(view, 1);
        shrink.addUpdateListener(shrinkListener);
        AnimatorSet set = new AnimatorSet();
        // before() starts the shrink only after the expand ends, so the whole set lasts 350 ms.
        set.play(expand).before(shrink);
        final AnimatorActionListener animatorActionListener = new AnimatorActionListener(null, 15);
        final ActivityAction activityAction = new ActivityAction(view, 8);
        animatorActionListener.onEnd = activityAction;
        set.addListener(animatorActionListener);
        set.start();
    }
}
