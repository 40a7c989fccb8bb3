/*
 * Builds a plain AlertDialog from resource ids stored in the fragment arguments. A missing id or 0
 * leaves that part out, and missing arguments give a dialog with only the button. The single
 * button closes the dialog with dismissAllowingStateLoss, and onDismiss then notifies the host
 * activity if it implements Listener.
 */
package app.rating

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Error popup. Its arguments hold string resource ids: "title", "message" and optionally
 * "button_text" (default OK). The host activity, if it is a [Listener], hears when it is closed.
 */
class ErrorDialogFragment : DialogFragment() {

    interface Listener {
        /**
         * Has an empty default body, so a host can implement Listener without overriding anything.
         */
        fun onErrorDialogDismissed() {}
    }

    /** Builds the argument bundle. */
    class ErrorDialogArgs {
        @JvmField val bundle: Bundle = Bundle()

        val args: Bundle
            get() = bundle

        /**
         * ErrorDialogArgs never sets "button_text", so a bundle built only through it gets the
         * default OK button.
         */
        fun setTitle(res: Int) = bundle.putInt("title", res)

        fun setDescription(res: Int) = bundle.putInt("message", res)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
        args.getInt("title", 0).takeIf { it != 0 }?.let { builder.setTitle(it) }
        args.getInt("message", 0).takeIf { it != 0 }?.let { builder.setMessage(it) }
        val button = args.getInt("button_text", 0).takeIf { it != 0 } ?: android.R.string.ok
        builder.setPositiveButton(button) { _, _ -> dismissAllowingStateLoss() }
        return builder.create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        (activity as? Listener)?.onErrorDialogDismissed()
    }
}
