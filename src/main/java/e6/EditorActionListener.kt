/*
 * Makes the keyboard's submit keys act as a tap on the add-voucher button.
 */
package e6

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.AddVoucherBinding

/** The keyboard's done/go action on the voucher field adds the voucher, as the add button does. */
class EditorActionListener(private val binding: AddVoucherBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done and Go count, and a hardware Enter counts only on its release, so one key press
        // triggers once and not on both the down and the up event.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
        ) {
            // The action is consumed even when the button is disabled, so the keyboard does no
            // default handling then.
            if (binding.btnAddVoucher.isEnabled) binding.btnAddVoucher.performClick()
            return true
        }
        return false
    }
}
