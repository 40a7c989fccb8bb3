/*
 * Applies a saved horizontal offset once, after the next layout of the view it is attached to.
 */
package app.discover

import android.view.View

class ScrollRestoreListener(
    private val scrollDistance: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so a relayout caused by the scroll cannot apply the offset again.
        v.removeOnLayoutChangeListener(this)
        v.scrollBy(scrollDistance,0)
    }
}
