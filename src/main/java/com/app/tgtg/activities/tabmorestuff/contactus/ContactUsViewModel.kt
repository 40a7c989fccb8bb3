package com.app.tgtg.activities.tabmorestuff.contactus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import orders.OrderRepository
import repositories.AccountRepository
import repositories.ContactRepository
import storage.SettingsStore

class ContactUsViewModel(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val contactRepository: ContactRepository,
    val settingsStore: SettingsStore,
    val accountRepository: AccountRepository
) : ViewModel()
