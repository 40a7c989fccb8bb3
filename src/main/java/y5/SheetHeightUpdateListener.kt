/*
 * Each frame's Int value becomes the bottom sheet's peek height, moving the collapsed sheet with
 * the animation; any other kind ignores the frame.
 */
package y5

import android.animation.ValueAnimator
import app.map.BottomSheetFragment

/** Kind 2: the animated value (an Int, in pixels) becomes the peek height of the map's bottom sheet. */
class SheetHeightUpdateListener(private val fragment: BottomSheetFragment, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> fragment.sheetBehavior.peekHeight = animation.animatedValue as Int
        }
    }
}
