/*
 * Keeps the access token usable by trading the refresh token held in AppConfig for new tokens.
 * prepareSession refreshes only when the access token is missing, and refreshSession does the
 * exchange and stores the result. prepare, ensureValidToken and refreshToken are aliases.
 */
package u7

import com.app.tgtg.model.remote.RefreshToken
import config.AppConfig
import g7.BackendClient

/**
 * Session helpers around authorized backend calls: make sure a session exists before a call, and
 * refresh the access token with the refresh token after an HTTP 401.
 */
object AuthSession {

    /** Before an authorized call: a session without an access token but with a refresh token is refreshed. */
    @JvmStatic
    suspend fun prepareSession() {
        val config = AppConfig.instance
        if (config.getAccessToken() == null && config.getRefreshToken() != null) {
            refreshSession()
        }
    }

    @JvmStatic
    suspend fun prepare() = prepareSession()

    @JvmStatic
    suspend fun ensureValidToken() = prepareSession()

    /** Trades the refresh token for new tokens; true when the session was renewed. */
    @JvmStatic
    suspend fun refreshSession(): Boolean {
        // No refresh token means nothing to trade, so the result is false without a network call.
        val refresh = AppConfig.instance.getRefreshToken() ?: return false
        return try {
            val response = BackendClient(false).api.refreshToken(RefreshToken(refresh))
            val body = response.body()
            if (response.isSuccessful && body?.accessToken != null) {
                // A response without a new refresh token keeps the old one.
                AppConfig.instance.setTokens(body.accessToken, body.refreshToken ?: refresh)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any failure, network or parsing, returns false and leaves the stored tokens
            // unchanged.
            false
        }
    }

    @JvmStatic
    suspend fun refreshToken(): Boolean = refreshSession()
}
