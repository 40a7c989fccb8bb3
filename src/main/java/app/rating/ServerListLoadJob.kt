/*
 * Loads the backend's environment list into the debug popup, adding one styled radio button per
 * server with its list index as id, then checks the button whose domain matches the current
 * server.
 */
package app.rating

import android.util.TypedValue
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import g7.BackendClient
import app.util.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server

suspend fun loadServerList(window: DebugPopUpWindow) {
    if (BackendClient.instance == null) {
        BackendClient.instance = BackendClient(true)
    }
    window.servers = BackendClient.instance!!.api.getEnvironmentList()?.entries?.toList()
    window.servers?.forEachIndexed { index, server ->
        window.radioGroup?.addView(
            RadioButton(
                window.activity
            ).apply {
                text = server.name
                // This id is also the index that getSelectedServer looks up in servers.
                id = index
                setButtonDrawable(R.drawable.radio_button_background)
                setPadding(dp(8), dp(8), dp(8), dp(8))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                typeface = ResourcesCompat.getFont(context, R.font.open_sans)
            }
        )
    }
    if (BackendClient.server == null) {
        BackendClient.server = Server()
    }
    val currentServer = BackendClient.server!!
    // Domains are compared ignoring case; with several matches the last check wins, and with none
    // nothing is checked.
    window.servers?.forEachIndexed { i, server ->
        if (server.domain.equals(currentServer.domain, ignoreCase = true)) {
            window.radioGroup?.check(i)
        }
    }
}
