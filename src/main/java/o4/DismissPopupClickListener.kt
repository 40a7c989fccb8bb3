/*
 * Function object that, when invoked with any view, only dismisses the popup.
 */
package o4

import android.view.View
import android.widget.PopupWindow

class DismissPopupClickListener(private val window: PopupWindow) : (View) -> Unit {
    override fun invoke(view: View) {
        window.dismiss()
    }
}
