/*
 * One-shot layout listener that grows the rating sheet to fit the given item views once they have
 * been measured.
 */
package app.rating

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import app.util.sumHeights

class ItemsLayoutListener(
    val view: View,
    val items: List<View>,
    val owner: RatingBottomSheet,
    val minHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Sheet height plus item heights, but at least minHeight; for example 300 + 120 = 420 with
        // minHeight 500 gives 500.
        val target = (items.sumHeights() + owner.sheetHeight).coerceAtLeast(minHeight)
        owner.targetHeight = target
        owner.animateSheetHeight(
            owner.sheetHeight,
            target
        ) {
            items.forEach { it.isVisible = true }
        }
    }
}
