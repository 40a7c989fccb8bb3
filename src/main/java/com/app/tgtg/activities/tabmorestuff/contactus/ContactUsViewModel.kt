package com.app.tgtg.activities.tabmorestuff.contactus

import androidx.lifecycle.ViewModel

/** State of the contact form screen. */
class ContactUsViewModel() : ViewModel() {
    var savedStateHandle: androidx.lifecycle.SavedStateHandle? = null
    var orderRepository: orders.OrderRepository? = null
    var contactRepository: repositories.ContactRepository? = null
    var settingsStore: storage.SettingsStore? = null
    var accountRepository: repositories.AccountRepository? = null

    /** The constructor the DI component (AppComponentImpl) calls. */
    constructor(
        savedStateHandle: androidx.lifecycle.SavedStateHandle,
        orderRepository: orders.OrderRepository,
        contactRepository: repositories.ContactRepository,
        settingsStore: storage.SettingsStore,
        accountRepository: repositories.AccountRepository
    ) : this() {
        this.savedStateHandle = savedStateHandle
        this.orderRepository = orderRepository
        this.contactRepository = contactRepository
        this.settingsStore = settingsStore
        this.accountRepository = accountRepository
    }

    /** Set once the form reported its result (result code 1002). */
    var resultReceived: Boolean = false

    /** The logged-in user (the e-mail shown in the form's popup). */
    fun getUser(): com.app.tgtg.model.remote.UserData = config.AppConfig.instance.getUser()
}
