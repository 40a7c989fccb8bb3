/*
 * Returns a suspend block that prepares the auth session, creates the shared BackendClient when
 * none exists, and sends the user data through its service's updateUser.
 */
package app.deeplink

import com.app.tgtg.model.remote.UserData
import g7.BackendClient
import kotlinx.coroutines.CoroutineScope
import sa.ViewUtils
import u7.AuthSession

/**
 * Sends the user's settings; on an HTTP 401 the session is refreshed once
 * and the request is sent again.
 */
fun updateEmailSettings(userData: UserData): suspend CoroutineScope.() -> Unit = {
    AuthSession.prepareSession()
    try {
        // The client is created with argument true only when none is stored, so later calls reuse
        // it.
        if (BackendClient.instance == null) {
            BackendClient.instance = BackendClient(true)
        }
        val holder = BackendClient.instance!!
        holder.service.updateUser(userData)
    } catch (e: Exception) {
        // Only a 401 triggers a retry; any other error propagates unchanged.
        if (!ViewUtils.isHttpError(e, 401)) {
            throw e
        }
        // A failed refresh rethrows the original error, and a failure of the single retry also
        // propagates.
        if (!AuthSession.refreshSession()) {
            throw e
        }
        // The retry reads the stored client again, because the first attempt's local value is out
        // of scope here.
        if (BackendClient.instance == null) {
            BackendClient.instance = BackendClient(true)
        }
        val holder = BackendClient.instance!!
        holder.service.updateUser(userData)
    }
}
