package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import checkout.CheckoutRepository
import repositories.AccountRepository
import utils.PaymentHelper

class PaymentViewModel(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    val checkoutRepository: CheckoutRepository,
    val accountRepository: AccountRepository,
    val paymentHelper: PaymentHelper
) : ViewModel()
