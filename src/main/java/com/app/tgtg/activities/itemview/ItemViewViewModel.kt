package com.app.tgtg.activities.itemview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.ItemRepository
import storage.SettingsStore

class ItemViewViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore,
    val savedStateHandle: SavedStateHandle
) : ViewModel()
