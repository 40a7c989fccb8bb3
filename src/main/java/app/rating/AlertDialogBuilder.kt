package app.rating

import android.app.AlertDialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The app's dialog helper: title, optional image, message (links in it are clickable) and up to
 * two buttons. Callers set the fields, then call show().
 */
class AlertDialogBuilder(val context: Context) {

    @JvmField var title: CharSequence? = null
    @JvmField var message: CharSequence? = null

    /** Drawable shown above the message; 0 for none. */
    @JvmField var imageRes: Int = 0

    @JvmField var positiveText: CharSequence? = null
    @JvmField var negativeText: CharSequence? = null

    /** Run when the positive button is tapped. */
    @JvmField var onPositiveClick: (() -> Unit)? = null

    /** Run when the negative button is tapped. */
    @JvmField var negativeListener: (() -> Unit)? = null

    /** Run on any button tap before the dialog closes (read by PopupDismissConsumer). */
    @JvmField var clickAction: (() -> Unit)? = null

    @JvmField var cancelable: Boolean = true

    /** View the dialog belongs to; kept for callers that pass one. */
    @JvmField var view: View? = null

    /** Adds a close button (dismisses without an action). Off unless a caller asks for it. */
    @JvmField var showCloseButton: Boolean = false

    /** The dialog closes when a button is tapped (the platform dialog always does). */
    @JvmField var dismissOnAction: Boolean = true

    var isCancelable: Boolean
        get() = cancelable
        set(value) { cancelable = value }

    var anchor: View?
        get() = view
        set(value) { view = value }

    fun setTitle(res: Int) {
        title = context.getString(res)
    }

    fun setTitle(text: CharSequence?) {
        title = text
    }

    fun setMessage(res: Int) {
        message = context.getString(res)
    }

    fun setPositiveButton(res: Int) {
        positiveText = context.getString(res)
    }

    fun setNegativeButton(res: Int) {
        negativeText = context.getString(res)
    }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
        if (imageRes != 0) {
            val image = ImageView(context)
            image.setImageResource(imageRes)
            builder.setView(image)
        }
        positiveText?.let {
            builder.setPositiveButton(it) { _, _ ->
                clickAction?.invoke()
                onPositiveClick?.invoke()
            }
        }
        negativeText?.let {
            builder.setNegativeButton(it) { _, _ ->
                clickAction?.invoke()
                negativeListener?.invoke()
            }
        }
        if (showCloseButton) {
            builder.setNeutralButton(android.R.string.cancel) { _, _ -> clickAction?.invoke() }
        }
        val dialog = builder.show()
        // Links in the message (URL spans) open on tap.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }
}
