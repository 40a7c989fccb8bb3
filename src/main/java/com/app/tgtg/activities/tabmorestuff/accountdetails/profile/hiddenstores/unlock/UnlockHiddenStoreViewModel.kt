package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.lifecycle.ViewModel
import filters.FilterState
import repositories.ItemRepository
import storage.SettingsStore

class UnlockHiddenStoreViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore,
    val filterState: FilterState
) : ViewModel()
