/*
 * Wraps a one-shot end callback for animators.
 */
package app.utils

import android.animation.Animator

/**
 * Animator listener that runs [onEnd] once, when the animation ends (other callbacks do nothing). A
 * view's ViewPropertyAnimator keeps its listener for the view's later animations, which must not run
 * it again.
 */
class SimpleAnimatorListener : Animator.AnimatorListener {

    var onEnd: (() -> Unit)? = null

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The callback is taken and cleared before it runs, so a callback that starts another
        // animation on the same view cannot fire itself again.
        val end = onEnd
        onEnd = null
        end?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
