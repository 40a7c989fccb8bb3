package app.checkout

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import app.rating.DebugPopUpWindow

/**
 * Shared click listener; kind selects the target. Kind 4 opens the debug server picker.
 */
class DebugClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val popup = target as DebugPopUpWindow
                val content = LinearLayout(popup.activity).apply { orientation = LinearLayout.VERTICAL }
                popup.radioGroup = RadioGroup(popup.activity).also { content.addView(it) }
                popup.okButton = Button(popup.activity).apply { text = "OK" }.also { content.addView(it) }
                popup.cancelButton = Button(popup.activity).apply { text = "Cancel" }.also { content.addView(it) }
                popup.contentView = content
                popup.popupWindow = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true).also {
                    popup.cancelButton!!.setOnClickListener { _ -> it.dismiss() }
                    it.showAsDropDown(popup.anchorView)
                }
            }
        }
    }
}
