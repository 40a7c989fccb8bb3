/*
 * Keeps a SavedStateHandle and a contact repository, and exposes the Analytics object as tracker;
 * it has no behaviour of its own.
 */
package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import analytics.Analytics

import repositories.ContactRepository

class AutoRefundViewModel(var savedStateHandle: SavedStateHandle,
                          private val contactUsRepository: ContactRepository) : ViewModel() {

    val tracker: Analytics = Analytics

}
