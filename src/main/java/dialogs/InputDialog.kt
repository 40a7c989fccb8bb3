/*
 * Builds the dialog's views in code each time the dialog is created, keeps them in binding for
 * other code of the fragment, and routes the entered text to onSubmit.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.ui.editor.EditorActionHandler
import com.app.tgtg.R

/**
 * A dialog asking for one line of text. Enter/Done presses the submit button (EditorActionHandler
 * type 1), which hands the text to [onSubmit] and closes the dialog.
 */
open class InputDialog : DialogFragment() {

    companion object {
        /** Read by callers only to make sure the class is initialised. */
        @JvmField
        var classInit = 0
    }

    /** The dialog's views. */
    class Binding(@JvmField val root: LinearLayout, @JvmField val inputField: EditText, @JvmField val submitButton: Button)

    /**
     * Set only in onCreateDialog; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    /**
     * Defaults to doing nothing, so a submit before any caller sets it only closes the dialog. It
     * is a plain property, not saved state, so a fragment the system recreates starts with the
     * default again.
     */
    var onSubmit: (String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context).apply {
            // Done together with setSingleLine shows a Done key in place of a newline; single-line
            // mode is what keeps Enter from adding a line break.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setSingleLine()
        }
        val submit = Button(context).apply { setText(R.string.core_input_dialog_submit) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(submit)
        }
        binding = Binding(root, input, submit)
        input.setOnEditorActionListener(EditorActionHandler(this, 1))
        submit.setOnClickListener {
            // The text is read at the moment of the click, so an empty field passes an empty
            // string. The callback runs before dismiss starts closing the dialog.
            onSubmit(input.text.toString())
            dismiss()
        }
        // A plain Dialog that holds the built layout and gets no title or buttons of its own.
        return Dialog(context).apply { setContentView(root) }
    }
}
