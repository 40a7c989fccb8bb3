/*
 * Pulses the star at the given index of the rating sheet. A value grows from 1 to a peak over 300
 * ms with an overshoot, then shrinks back over 100 ms. An end action runs on the star once the set
 * finishes.
 */
package app.rating;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import app.itemview.hilt.SoldOutAnimationListener;

import kotlin.jvm.internal.Intrinsics;

import listeners.AnimatorActionListener;

import tasks.ViewTask;

public final class StarAnimationRunnable implements Runnable {
    public final int index;
    public final RatingBottomSheet sheet;

    public StarAnimationRunnable(int index, RatingBottomSheet sheet) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        int i = this.index;
        RatingBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // The peak is built from the text "1." followed by the index, so index 2 gives 1.2 and
        // index 4 gives 1.4. An index of 10 would give 1.10, which is below index 9's 1.9.
        float scale = Float.parseFloat(Intrinsics.stringPlus("1.", Integer.valueOf(i)));
        Object obj = sheet.stars.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "stars[x]");
        ImageView star = (ImageView)obj;
        ValueAnimator expand = ValueAnimator.ofFloat(1f, scale);
        expand.setInterpolator(new OvershootInterpolator());
        expand.setDuration(300);
        expand.addUpdateListener(new SoldOutAnimationListener(star, 1));
        ValueAnimator shrink = ValueAnimator.ofFloat(scale, 1f);
        shrink.setInterpolator(new AccelerateInterpolator());
        shrink.setDuration(100);
        // The shrink's listener is given 2, where the grow's listener is given 1.
        shrink.addUpdateListener(new SoldOutAnimationListener(star, 2));
        AnimatorSet set = new AnimatorSet();
        set.play(expand).before(shrink);
        AnimatorActionListener listener = new AnimatorActionListener(null, 15);
        listener.onEnd = new ViewTask(star, 6);
        set.addListener(listener);
        set.start();
    }
}
