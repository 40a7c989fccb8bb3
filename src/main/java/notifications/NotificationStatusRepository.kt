/*
 * Sends the notification permission flag to the backend as a push token request, creating the
 * shared BackendClient on first use. Failures are logged and swallowed, so callers never see an
 * exception.
 */
package notifications

import com.app.tgtg.model.remote.PushToken
import g7.BackendClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * Reports to the backend whether the user allows notifications.
 */
class NotificationStatusRepository : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    suspend fun sendNotificationStatus(enabled: Boolean) {
        try {
            if (BackendClient.instance == null) {
                BackendClient.instance = BackendClient(true)
            }
            // Only notificationsEnabled is set on the token.
            BackendClient.instance!!.api.savePushToken(PushToken(notificationsEnabled = enabled))
        } catch (e: Exception) {
            Timber.w(e, "Notification status not sent")
        }
    }
}
