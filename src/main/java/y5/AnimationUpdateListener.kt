/*
 * On every frame, casts the target to the rating sheet and writes the animated Int as its root
 * view's height.
 */
package y5

import android.animation.ValueAnimator
import app.rating.RatingBottomSheet

/** Kind 1: applies the animated Int value as the height of the rating sheet's content. */
class AnimationUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val sheet = target as RatingBottomSheet
        val root = sheet.binding.root
        val params = root.layoutParams ?: return
        params.height = animator.animatedValue as Int
        // Assigning layoutParams back requests a new layout; changing the height field alone would
        // not.
        root.layoutParams = params
    }
}
