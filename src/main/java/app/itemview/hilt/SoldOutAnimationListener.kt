/*
 * Applies each ValueAnimator value to a view. In mode 0 the target must be a
 * SoldOutStateModuleView, and each Int becomes its sold-out container's pixel height. In any other
 * mode, each Float sets both scale axes. A target or value of the wrong type throws on the cast.
 */
package app.itemview.hilt

import android.animation.ValueAnimator
import android.view.View
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

class SoldOutAnimationListener(private val target: View, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 resizes the sold-out module, any other mode scales the target view
        when (mode) {
            0 -> {
                val module = target as SoldOutStateModuleView
                module.binding.soldOutContainer.layoutParams.height = animator.animatedValue as Int
                module.binding.soldOutContainer.requestLayout()
            }
            else -> {
                target.scaleX = animator.animatedValue as Float
                target.scaleY = animator.animatedValue as Float
            }
        }
    }
}
