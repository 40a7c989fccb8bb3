package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.AccountRepository

class TrackingConsentViewModel(
    val savedStateHandle: SavedStateHandle,
    val accountRepository: AccountRepository,
    val consentScreenId: String,
    val deviceInfo: String
) : ViewModel()
