package config

import android.app.Application
import com.app.tgtg.model.remote.UserData
import com.google.gson.Gson
import settings.UserSettings

/**
 * The session: the logged-in user and the tokens, kept in the user preference file.
 */
class AppConfig private constructor() {

    var application: Application? = null

    fun getUser(): UserData =
        UserSettings.settings.getString("user", null)?.let { Gson().fromJson(it, UserData::class.java) } ?: UserData()

    fun setUser(user: UserData) {
        UserSettings.settings.edit().putString("user", Gson().toJson(user)).apply()
    }

    fun getAccessToken(): String? = UserSettings.settings.getString("accessToken", null)

    fun getRefreshToken(): String? = UserSettings.settings.getString("refreshToken", null)

    fun setTokens(accessToken: String?, refreshToken: String?) {
        UserSettings.settings.edit().putString("accessToken", accessToken).putString("refreshToken", refreshToken).apply()
    }

    fun isLoggedIn(): Boolean = getAccessToken() != null

    companion object {
        @JvmStatic
        val instance = AppConfig()
    }
}
