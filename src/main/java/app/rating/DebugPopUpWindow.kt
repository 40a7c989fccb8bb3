/*
 * Holds the debug server picker's state: the popup views, and the server list that loadServerList
 * fills and SaveServerAction reads. Constructing it attaches a DebugClickListener to the anchor
 * view.
 */
package app.rating

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioGroup
import app.checkout.DebugClickListener
import com.app.tgtg.model.remote.Server

class DebugPopUpWindow(
    val activity: Activity,
    val anchorView: View
) {

    var popupWindow: PopupWindow? = null
    var contentView: View? = null
    var radioGroup: RadioGroup? = null
    var okButton: Button? = null
    var cancelButton: Button? = null
    var timestamp: Long = 0
    var selectedIndex: Int = 0
    var servers: List<Server>? = null

    init {
        anchorView.setOnClickListener(
            DebugClickListener(this, 4)
        )
    }

    /**
     * Returns null while servers is not loaded yet; radioGroup must already be set, or this
     * throws.
     */
    fun getSelectedServer(): Server? {
        // The radio button ids are the indices into the server list; -1 means nothing is checked
        return servers?.getOrNull(radioGroup!!.checkedRadioButtonId)
    }
}
