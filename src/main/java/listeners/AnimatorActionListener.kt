/*
 * Lets Kotlin or Java code attach only the animator callbacks it needs by setting nullable
 * function fields; a callback left unset does nothing.
 */
package listeners

import android.animation.Animator

/**
 * Animator listener that runs optional actions on start, end, cancel and repeat. Java callers use
 * the (unused, mask) constructor, which leaves all actions unset.
 */
class AnimatorActionListener() : Animator.AnimatorListener {

    @JvmField var onStart: (() -> Unit)? = null
    @JvmField var onEnd: (() -> Unit)? = null
    @JvmField var onCancel: (() -> Unit)? = null
    @JvmField var onRepeat: (() -> Unit)? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Any?, mask: Int) : this()

    override fun onAnimationStart(animation: Animator) {
        // Each callback is read when its event fires, so one assigned after the animator has
        // started still runs.
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke()
    }
}
