/*
 * Records the rating sheet's laid-out root height once, then runs onLaidOut, so that callers read
 * a measured sheetHeight.
 */
package app.rating

import android.view.View
import android.view.ViewTreeObserver

class LayoutHeightListener(
    val view: View,
    val owner: RatingBottomSheet,
    val onLaidOut: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        owner.sheetHeight = owner.binding.root.height
        onLaidOut()
    }
}
