/*
 * Adapts two lambdas to Animation.AnimationListener.
 */
package util

import android.view.animation.Animation

/** An animation listener running [onStart] when the animation starts and [onEnd] when it ends. */
class AnimationListenerAdapter(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = onStart()
    override fun onAnimationEnd(animation: Animation?) = onEnd()
    /**
     * Repeats run neither lambda.
     */
    override fun onAnimationRepeat(animation: Animation?) {}
}
