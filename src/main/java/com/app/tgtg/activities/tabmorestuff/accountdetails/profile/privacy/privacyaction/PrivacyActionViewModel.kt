package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import config.AppConfig
import privacy.PrivacyState
import repositories.AccountRepository
import storage.SettingsStore

class PrivacyActionViewModel(
    val savedStateHandle: SavedStateHandle,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore,
    val privacyState: PrivacyState
) : ViewModel() {

    /** Asks the backend to send the session user's data to [email]. */
    suspend fun requestData(email: String) {
        accountRepository.api.exportUserData(AppConfig.instance.getUser().userId!!, ExportUserRequest(email))
    }
}
