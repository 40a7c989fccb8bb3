/*
 * Keeps at most one Dialog. show() builds a fresh spinner dialog only when none is showing, and
 * hide() dismisses it and forgets it. The context comes from the anchor view first and the
 * constructor second, so with the no-argument constructor a bare show() returns without doing
 * anything.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar

/**
 * The full-screen loading popup: a non-cancelable dialog with a spinner over the screen. show()
 * and hide() may be called any number of times; a missing or finished context is ignored.
 */
class LoadingController(val context: Context?) {

    constructor() : this(null)

    private var dialog: Dialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /** Shows the popup over the window of [anchor] (or of the context given at creation). */
    fun show(anchor: View?) {
        val ctx = anchor?.context ?: context ?: return
        // A dialog dismissed outside hide() no longer passes this check, so a new one replaces it.
        if (dialog?.isShowing == true) return
        val popup = Dialog(ctx)
        popup.setCancelable(false)
        popup.setContentView(ProgressBar(ctx))
        popup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            popup.show()
            // The dialog is stored only after show() succeeds, so isShowing never reports one that
            // failed to open.
            dialog = popup
        } catch (e: RuntimeException) {
            // The window is gone (activity finishing): nothing to show on.
        }
    }

    fun show() = show(null)

    fun hide() {
        try {
            dialog?.dismiss()
        } catch (e: RuntimeException) {
            // Already detached from its window.
        }
        dialog = null
    }

    fun dismiss() = hide()
}
