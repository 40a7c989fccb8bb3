package app.itemview.hilt

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.app.tgtg.R
import detail.DetailCardView

/**
 * Applies each animated Int as a pixel height. The target must fit the mode (TextView for 0,
 * DetailCardView otherwise), or the cast throws.
 */
class ExpandAnimationListener(
    private val target: View,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 animates the description text height, any other mode the card's height
        when (mode) {
            0 -> {
                val textView = target as TextView
                textView.height = animator.animatedValue as Int
                Log.d("DescriptionModuleView", "Height: ${animator.animatedValue as Int}")
            }
            else -> {
                val card = target as DetailCardView
                // Changing layoutParams alone does not trigger a relayout, so requestLayout
                // follows.
                card.findViewById<CardView>(R.id.cardView).layoutParams.height =
                    animator.animatedValue as Int
                card.findViewById<CardView>(R.id.cardView).requestLayout()
            }
        }
    }
}
