package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import androidx.lifecycle.ViewModel
import repositories.AccountRepository
import storage.SettingsStore

class NotificationSettingsViewModel(
    val settingsStore: SettingsStore,
    val accountRepository: AccountRepository
) : ViewModel()
