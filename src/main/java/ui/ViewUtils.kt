/*
 * Toggles visibility and wraps a Kotlin lambda as a click listener.
 */
package ui

import android.view.View

/** Small view helpers: show/hide, and a click action. */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
