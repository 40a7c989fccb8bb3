package com.app.tgtg.activities.postpurchase.success.impact

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PostPurchaseImpactViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The app's event tracker. */
    val analytics: Analytics
        get() = Analytics
}
