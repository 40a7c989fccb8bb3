package com.app.tgtg.activities.postpurchase.success.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PurchaseSuccessViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel()
