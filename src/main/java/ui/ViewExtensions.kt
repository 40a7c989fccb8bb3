/*
 * Holds edge flags and a padding helper that rewrites a view's top and bottom padding.
 */
package ui

import android.view.View

/** Window-inset helpers for views. */
object ViewExtensions {

    /** Edge flags of [applyInsetPadding]. */
    const val LEFT = 1
    const val TOP = 4
    const val RIGHT = 8

    /**
     * Sets the view's top padding to [top] and its bottom padding to [bottom]; [edges] (a mask of
     * LEFT/TOP/RIGHT/… flags) tells which other paddings are kept as they are.
     */
    @JvmStatic
    fun applyInsetPadding(view: View, top: Int, bottom: Int, edges: Int) {
        // Left and right padding stay as they are, and a bottom of 0 keeps the current bottom
        // padding, e.g. 12 px stays 12.
        view.setPadding(view.paddingLeft, top, view.paddingRight, if (bottom != 0) bottom else view.paddingBottom)
    }
}
