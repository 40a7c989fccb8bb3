/*
 * Keeps session data in the UserSettings.settings preferences: the user and app settings as Gson
 * JSON, and the tokens and the e-mail-verification flag as plain entries. Getters read and decode
 * the preferences on every call, so there is no cached copy to go stale, and a missing entry gives
 * a default object, never null. One instance is shared through the companion object. Its Settings
 * object reads what fetchSettings stores, and fetchSettings swallows every error except
 * cancellation.
 */
package config

import android.app.Application
import com.app.tgtg.model.remote.UserData
import com.google.gson.Gson
import g7.BackendClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.UserSettings
import timber.log.Timber

/**
 * The session: the logged-in user and the tokens, kept in the user preference file.
 */
class AppConfig private constructor() {

    var application: Application? = null

    /**
     * Each call parses the stored JSON into a new object, so changes to it stay local until passed
     * to setUser.
     */
    fun getUser(): UserData =
        UserSettings.settings.getString("user", null)?.let { Gson().fromJson(it, UserData::class.java) } ?: UserData()

    fun user(): UserData = getUser()

    /** Same as getUser(). */
    fun getUserData(): UserData = getUser()

    fun setUser(user: UserData) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following getUser already sees the new user.
        UserSettings.settings.edit().putString("user", Gson().toJson(user)).apply()
    }

    fun getAccessToken(): String? = UserSettings.settings.getString("accessToken", null)

    fun getRefreshToken(): String? = UserSettings.settings.getString("refreshToken", null)

    fun setTokens(accessToken: String?, refreshToken: String?) {
        // A null token passed to putString acts as a removal, so setTokens(null, null) makes
        // isLoggedIn false.
        UserSettings.settings.edit().putString("accessToken", accessToken).putString("refreshToken", refreshToken).apply()
    }

    /** Stores refreshed tokens and when the access token runs out ([ttlSeconds] from now). */
    fun setTokens(accessToken: String?, refreshToken: String?, ttlSeconds: Int) {
        setTokens(accessToken, refreshToken)
        // For example, ttlSeconds 3600 stores now plus 3,600,000 ms; multiplying by 1000L keeps
        // the product a Long instead of overflowing Int.
        UserSettings.settings.edit()
            .putLong("accessTokenExpiresAt", System.currentTimeMillis() + ttlSeconds * 1000L).apply()
    }

    /**
     * Only checks that an access token is stored, not whether it has expired.
     */
    fun isLoggedIn(): Boolean = getAccessToken() != null

    /** The account flags the app keeps for the current session (e.g. expired payment methods). */
    val userSettings: com.app.tgtg.model.remote.UserSettings = com.app.tgtg.model.remote.UserSettings()

    /** The logged-in user (same as getUser()). */
    fun currentUser(): UserData = getUser()

    /** The app settings the backend last sent (stored as JSON); defaults when none were fetched. */
    fun getAppSettings(): com.app.tgtg.model.remote.AppSettings =
        UserSettings.settings.getString("appSettings", null)
            ?.let { Gson().fromJson(it, com.app.tgtg.model.remote.AppSettings::class.java) }
            ?: com.app.tgtg.model.remote.AppSettings()

    fun setAppSettings(appSettings: com.app.tgtg.model.remote.AppSettings) {
        // Replaces the whole stored JSON that getAppSettings, hasPanicMessage and Settings read.
        UserSettings.settings.edit().putString("appSettings", Gson().toJson(appSettings)).apply()
    }

    /** True when the app settings carry a service notice (panic message). */
    fun hasPanicMessage(): Boolean = !getAppSettings().panicMessage.isNullOrBlank()

    /** True while the user's e-mail address still waits for verification. */
    fun needsEmailVerification(): Boolean =
        isLoggedIn() && UserSettings.settings.getBoolean("needsEmailVerification", false)

    /**
     * needsEmailVerification also requires a stored access token, so the flag reads false while
     * none is stored.
     */
    fun setNeedsEmailVerification(needed: Boolean) {
        UserSettings.settings.edit().putBoolean("needsEmailVerification", needed).apply()
    }

    /** Settings the app reads from its configuration. */
    class Settings {
        /** The app's Instagram page, stored in the app settings ("instagramUrl"). */
        val instagramUrl: String?
            get() = UserSettings.appsettings.getString("instagramUrl", "https://www.instagram.com/")

        /** Legal links shown at sign-up, at checkout and in the More tab, from the app settings. */
        val termsUrl: String?
            get() = instance.getAppSettings().termsUrl
        val privacyUrl: String?
            get() = instance.getAppSettings().privacyUrl

        /** The user's e-mail address was verified (or, with false, still needs verifying). */
        fun setUserEmailVerified(verified: Boolean) {
            // Stores the inverse: verified true clears the need to verify.
            instance.setNeedsEmailVerification(!verified)
        }

        /** Fee the bank adds to a payment; the checkout shows a warning when it is set. */
        var bankTransactionFee: Any? = null

        /** Whether the logged-in account is a business (store) account. */
        val isBusiness: Boolean
            get() = instance.getUser().isBusiness

        /** Set when a saved payment method has expired; the More tab marks the profile entry. */
        @JvmField
        var hasExpiredPaymentMethods: Boolean = false

        /** The blog's address from the app settings ("blogUrl"); null when there is none. */
        val blogUrl: String?
            get() = UserSettings.appsettings.getString("blogUrl", null)
    }

    /**
     * Its hasExpiredPaymentMethods lives only in memory, so it is false after a restart until
     * fetchSettings sets it.
     */
    val config = Settings()

    /**
     * Fetches the app settings and, for a logged-in user, the user settings (blog address, expired
     * payment methods), and keeps them for [config]. A failed fetch keeps the last stored values.
     */
    suspend fun fetchSettings() {
        try {
            // Reuses the shared BackendClient, creating and registering one if none exists yet.
            val api = (BackendClient.instance ?: BackendClient(true).also { BackendClient.instance = it }).api
            // Stored before the user-settings call, so new app settings survive a failure there.
            setAppSettings(api.getAppSettings())
            if (isLoggedIn()) api.getUserSettings().let {
                // Saved where Settings.blogUrl reads it; a null blogUrl removes the entry.
                UserSettings.appsettings.edit().putString("blogUrl", it.blogUrl).apply()
                config.hasExpiredPaymentMethods = it.hasExpiredPaymentMethods
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope still ends the coroutine instead of being
            // logged as a failed fetch.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Settings not loaded")
        }
    }

    /** [fetchSettings] in [scope], then [then], fetched or not. */
    fun fetchSettings(scope: CoroutineScope, then: Runnable) {
        // If the scope is cancelled during the fetch, then never runs.
        scope.launch { fetchSettings(); then.run() }
    }

    /** The configuration settings ([config]), as the Java callbacks read them. */
    fun getSettings(): Settings = config

    companion object {
        /**
         * Created once per process; session and config return this same object.
         */
        @JvmStatic
        val instance = AppConfig()

        /** The session (the same object as [instance]). */
        @JvmStatic
        val session: AppConfig
            get() = instance

        val config: AppConfig
            get() = instance
    }
}
