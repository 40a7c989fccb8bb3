package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.AccountRepository
import storage.SettingsStore
import storage.SharedStore

class EditDataViewModel(
    val savedStateHandle: SavedStateHandle,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore,
    val sharedStore: SharedStore
) : ViewModel()
