/*
 * Runs one of two end-of-animation steps chosen by kind, either called directly or as a callback
 * whose argument is dropped. Kind 8 resets a View's scale, kind 4 fades two card views in, and any
 * other kind does nothing.
 */
package actions

import android.view.View

/**
 * End action of an animation (also usable as an animator listener's callback); kind 8: a popped
 * favourite icon is left at its normal size; kind 4: an expanded rating card shows its new title
 * and helper text.
 */
class ActivityAction(val target: Any, val kind: Int) : () -> Unit, functions.Callback {

    /** As an animator listener's callback: the animator is not needed. */
    override fun accept(t: Any?) = invoke()

    override fun invoke() {
        when (kind) {
            8 -> {
                val view = target as View
                view.scaleX = 1f
                view.scaleY = 1f
            }
            4 -> {
                // The target must be a DetailCardView or the cast throws; a view that is not found
                // is skipped by the safe calls. The duration set after alpha() still applies
                // because a ViewPropertyAnimator starts on the next frame.
                val card = target as detail.DetailCardView
                card.findCachedView(com.app.tgtg.R.id.titlePost)?.animate()?.alpha(1f)?.setDuration(300L)
                card.findCachedView(com.app.tgtg.R.id.ratingHelperText)?.animate()?.alpha(1f)?.setDuration(300L)
            }
            else -> Unit
        }
    }
}
