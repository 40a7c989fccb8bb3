/*
 * On each animation frame, sets the root's bottom padding to the animated Int, keeps left and
 * right, and sets top to topInset. Frames after the view is destroyed are skipped.
 */
package app.tabs

import android.animation.ValueAnimator

/**
 * Applies an animated bottom padding to the tab's root ([topInset] is the top inset at the time,
 * kept as the top padding).
 */
class PaddingAnimationListener(private val fragment: MainTabFragment, private val topInset: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val root = fragment.binding?.root ?: return
        val bottom = animation.animatedValue as Int
        root.setPadding(root.paddingLeft, topInset, root.paddingRight, bottom)
    }
}
