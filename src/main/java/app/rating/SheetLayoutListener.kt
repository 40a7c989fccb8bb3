/*
 * Registered as a global layout listener, it fires once. It unregisters itself at the first layout
 * pass, so later passes cannot restart the shrink.
 */
package app.rating

import android.view.View
import android.view.ViewTreeObserver
import app.util.sumHeights

/**
 * After the reasons rows are hidden: shrinks the sheet by their height (not below minHeight), then
 * resets the stars for the service rating.
 */
class SheetLayoutListener(
    val view: View,
    val owner: RatingBottomSheet,
    val items: List<View>,
    val minHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // For example, a 900 px sheet with rows totalling 400 px gives 500, while with minHeight
        // 600 it gives 600.
        val target = (owner.sheetHeight - items.sumHeights()).coerceAtLeast(minHeight)
        owner.targetHeight = target
        owner.animateSheetHeight(owner.sheetHeight, target) {
            ResetRatingAction(owner).invoke()
        }
    }
}
