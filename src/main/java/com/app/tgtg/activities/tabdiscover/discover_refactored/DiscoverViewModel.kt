package com.app.tgtg.activities.tabdiscover.discover_refactored

import androidx.lifecycle.ViewModel
import repositories.AccountRepository
import repositories.ItemRepository
import storage.SettingsStore

class DiscoverViewModel(
    val itemRepository: ItemRepository,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore
) : ViewModel()
