/*
 * Hands a fixed help category to the navigator for each of the three topic buttons. The categories
 * come from HelpCategories, not from the saved state.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import faq.HelpCategories
import helpdesk.TopicSelectionListener
import storage.SettingsStore

class ChooseTopicViewModel(
    val savedStateHandle: SavedStateHandle,
    val settingsStore: SettingsStore
) : ViewModel() {

    /** The screen that opens a chosen category; set while the screen lives. */
    var navigator: TopicSelectionListener? = null

    val analytics: Analytics = Analytics

    /** The categories are local content, so nothing is ever loading. */
    val isLoading: Boolean = false

    /**
     * With no navigator set, the click does nothing.
     */
    fun onMyOrdersClicked() {
        navigator?.onTopicSelected(HelpCategories.myOrders())
    }

    fun onSomethingElseClicked() {
        navigator?.onTopicSelected(HelpCategories.somethingElse())
    }

    fun onJoinClicked() {
        navigator?.onTopicSelected(HelpCategories.join())
    }
}
