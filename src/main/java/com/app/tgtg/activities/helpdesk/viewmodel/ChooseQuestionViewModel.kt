package com.app.tgtg.activities.helpdesk.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ChooseQuestionViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel()
