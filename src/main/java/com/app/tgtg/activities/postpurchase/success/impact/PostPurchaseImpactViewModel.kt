package com.app.tgtg.activities.postpurchase.success.impact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PostPurchaseImpactViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel()
