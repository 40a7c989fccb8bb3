package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import android.content.Context
import androidx.lifecycle.ViewModel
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

    /** The newsletter setting on the backend. */
    inner class SettingsService {
        suspend fun toggleNewsletterSetting(enabled: Boolean) {
            val user = AppConfig.instance.getUser().copy(newsletterOptIn = enabled)
            AppConfig.instance.setUser(accountRepository.api.updateUser(user))
        }
    }

    val appConfig = SessionUser()

    val settingsService = SettingsService()

    val userRepository: AccountRepository
        get() = accountRepository

    /** True when the signed-in user wants the newsletter. */
    fun newsletterEnabled(context: Context): Boolean = AppConfig.instance.getUser().wantsNewsletter()
}
