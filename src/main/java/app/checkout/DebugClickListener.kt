/*
 * Handles clicks for several targets, with kind choosing the action. Only kind 4 does anything
 * here; any other kind is ignored. For kind 4 the target must be a DebugPopUpWindow. The server
 * layout is inflated, its views are stored on that object, a popup is anchored below anchorView,
 * and the server list is loaded in a coroutine tied to the activity's lifecycle.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rating.DebugPopUpWindow
import app.rating.SaveServerAction
import app.rating.loadServerList
import com.app.tgtg.R
import kotlinx.coroutines.launch
import utils.DimensionUtils

/**
 * Shared click listener; kind selects the target. Kind 4 opens the debug server picker (never in
 * a release build): the backend's environment list as radio buttons, OK saves the pick.
 */
class DebugClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                // The cast throws if a kind-4 listener was given any other target.
                val popup = target as DebugPopUpWindow
                // The release check returns before anything is inflated, so a tap in a release
                // build does nothing.
                if (DimensionUtils.isReleaseBuild(popup.activity)) return
                val content = LayoutInflater.from(popup.activity).inflate(R.layout.debug_server_popup, null)
                popup.contentView = content
                // The views are kept on popup because SaveServerAction and loadServerList are
                // given only popup and reach the group and buttons through it.
                popup.radioGroup = content.findViewById<RadioGroup>(R.id.rgServers)
                popup.okButton = content.findViewById<Button>(R.id.btnServerOk)
                popup.cancelButton = content.findViewById<Button>(R.id.btnServerCancel)
                popup.timestamp = System.currentTimeMillis()
                // The true argument makes the window focusable, so it takes key input while it is
                // open.
                val window = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true)
                popup.popupWindow = window
                // OK hands the popup to SaveServerAction, while Cancel only dismisses the window.
                popup.okButton!!.setOnClickListener { SaveServerAction(popup).invoke() }
                popup.cancelButton!!.setOnClickListener { window.dismiss() }
                // The window opens before the list arrives, so the radio group starts empty and is
                // filled by loadServerList.
                window.showAsDropDown(popup.anchorView)
                (popup.activity as LifecycleOwner).lifecycleScope.launch {
                    // Any exception from loading becomes a long toast with its text instead of
                    // ending the coroutine with an error.
                    try {
                        loadServerList(popup)
                    } catch (e: Exception) {
                        Toast.makeText(popup.activity, e.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
