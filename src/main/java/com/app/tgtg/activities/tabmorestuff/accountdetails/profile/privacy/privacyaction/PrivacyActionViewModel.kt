package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import privacy.PrivacyState
import repositories.AccountRepository
import storage.SettingsStore

class PrivacyActionViewModel(
    val savedStateHandle: SavedStateHandle,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore,
    val privacyState: PrivacyState
) : ViewModel()
