package com.app.tgtg.activities.helpdesk.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import storage.SettingsStore

class ChooseTopicViewModel(
    val savedStateHandle: SavedStateHandle,
    val settingsStore: SettingsStore
) : ViewModel()
