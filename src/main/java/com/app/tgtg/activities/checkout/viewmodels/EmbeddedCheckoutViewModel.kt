package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import checkout.CheckoutRepository

class EmbeddedCheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val checkoutRepository: CheckoutRepository
) : ViewModel()
