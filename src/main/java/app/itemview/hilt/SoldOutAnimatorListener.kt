/*
 * Makes the sold-out favorite view visible when an animation starts, and only if showing is false.
 * The repeat, end and cancel callbacks do nothing, so nothing hides the view again afterward.
 */
package app.itemview.hilt

import android.animation.Animator
import android.view.View
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

class SoldOutAnimatorListener(private val showing: Boolean, private val view: SoldOutStateModuleView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        if (!showing) view.binding.clSoldOutFavView.visibility = View.VISIBLE
    }
}
