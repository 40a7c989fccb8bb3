/*
 * Applies the server picked in the debug popup: it stores the server as JSON, clears the backend
 * client and cached registry state, points the Facebook SDK at a matching app id and confirms with
 * a toast.
 */
package app.rating

import android.widget.Toast
import g7.BackendClient
import app.core.SdkRegistry
import settings.UserSettings
import com.facebook.FacebookSdk

class SaveServerAction(
    val popup: DebugPopUpWindow
) : () -> Unit {
    override fun invoke() {
        val server = popup.getSelectedServer()

        server?.let {
            UserSettings.appsettings.edit().putString("currentServer", server.toJson()).apply()
            BackendClient.instance = null
            BackendClient.repositoryCache = null
            BackendClient.server = server

            val applicationId =
                if (server.production)
                    "PRODUCTION_FACEBOOK_APP_ID"
                else
                    "STAGING_FACEBOOK_APP_ID"

            FacebookSdk.setApplicationId(applicationId)

            SdkRegistry.instance.cached = null

            Toast.makeText(
                popup.activity,
                "Welcome to ${it.name}",
                Toast.LENGTH_LONG
            ).show()
        }

        // The popup closes even when no server was selected.
        popup.popupWindow!!.dismiss()
    }
}
