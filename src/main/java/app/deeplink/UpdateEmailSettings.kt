package app.deeplink

import com.app.tgtg.model.remote.UserData
import g7.RatingRepositoryHolder
import kotlinx.coroutines.CoroutineScope
import sa.ViewUtils
import u7.RatingApi

/**
 * Sends the user's settings; on an HTTP 401 the session is refreshed once
 * and the request is sent again.
 */
fun updateEmailSettings(userData: UserData): suspend CoroutineScope.() -> Unit = {
    RatingApi.prepareSession()
    try {
        if (RatingRepositoryHolder.instance == null) {
            RatingRepositoryHolder.instance = RatingRepositoryHolder(true)
        }
        val holder = RatingRepositoryHolder.instance!!
        holder.service.updateUser(userData)
    } catch (e: Exception) {
        // Only a 401 triggers a retry; any other error propagates unchanged.
        if (!ViewUtils.isHttpError(e, 401)) {
            throw e
        }
        // A failed refresh rethrows the original error, and a failure of the single retry also
        // propagates.
        if (!RatingApi.refreshSession()) {
            throw e
        }
        if (RatingRepositoryHolder.instance == null) {
            RatingRepositoryHolder.instance = RatingRepositoryHolder(true)
        }
        val holder = RatingRepositoryHolder.instance!!
        holder.service.updateUser(userData)
    }
}
