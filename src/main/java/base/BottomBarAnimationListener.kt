/*
 * Drives the bottom status bar's height from a float ValueAnimator, causing one layout pass per
 * frame.
 */
package base

import android.animation.ValueAnimator
import com.app.tgtg.activities.itemview.ItemViewActivity

/** Sizes the item screen's bottom status bar to the animated height. */
class BottomBarAnimationListener(val activity: ItemViewActivity, val animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bar = activity.binding.bottomStatus
        val params = bar.layoutParams ?: return
        // The value is truncated, so 47.8 becomes 47 px. Reassigning layoutParams requests the new
        // layout.
        params.height = (animation.animatedValue as Float).toInt()
        bar.layoutParams = params
    }
}
