package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.deeplink.updateEmailSettings
import kotlinx.coroutines.coroutineScope
import com.app.tgtg.model.remote.UserData
import config.AppConfig
import repositories.AccountRepository
import storage.SettingsStore

class NotificationSettingsViewModel(
    val settingsStore: SettingsStore,
    val accountRepository: AccountRepository
) : ViewModel() {

    /** The signed-in user as this screen edits it: one copy, read once from the session. */
    class SessionUser {
        private val current: UserData by lazy { AppConfig.instance.getUser() }
        fun user(): UserData = current
    }

    /** The newsletter setting on the backend: the e-mail-settings update (one session refresh and retry on 401). */
    inner class SettingsService {
        suspend fun toggleNewsletterSetting(enabled: Boolean) {
            val user = AppConfig.instance.getUser().copy(newsletterOptIn = enabled)
            coroutineScope { updateEmailSettings(user).invoke(this) }
        }
    }

    /** Keeps the edited user as the session's user (the backend already has it). */
    class SessionUserStore {
        fun updateUser(user: UserData) = AppConfig.instance.setUser(user)
    }

    val appConfig = SessionUser()

    val settingsService = SettingsService()

    val userRepository = SessionUserStore()

    /** True when the signed-in user wants the newsletter. */
    fun newsletterEnabled(context: Context): Boolean = AppConfig.instance.getUser().wantsNewsletter()
}
