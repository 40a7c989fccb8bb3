package app.utils

import android.animation.Animator

/** Animator listener that runs [onEnd] when the animation ends (other callbacks do nothing). */
class SimpleAnimatorListener : Animator.AnimatorListener {

    var onEnd: (() -> Unit)? = null

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
