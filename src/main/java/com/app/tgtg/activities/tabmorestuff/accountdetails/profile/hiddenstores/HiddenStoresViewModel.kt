package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.ViewModel
import repositories.ItemRepository
import storage.SettingsStore

class HiddenStoresViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore
) : ViewModel()
