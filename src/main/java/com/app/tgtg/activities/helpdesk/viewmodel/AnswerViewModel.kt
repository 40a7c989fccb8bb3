/*
 * Turns the help category in saved state into what the answer screen shows, and routes the
 * answer's links through the navigator.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import contactus.ContactUsEntry
import faq.HelpCategory
import helpdesk.AnswerNavigator
import storage.SettingsStore

/**
 * The category is read from saved state on each access, and the navigator on each click, so both
 * can change between calls.
 */
class AnswerViewModel(
    val savedStateHandle: SavedStateHandle,
    val settingsStore: SettingsStore
) : ViewModel() {

    /** What the answer screen shows for the selected question. */
    class Answer(
        val analyticsName: String,
        val hasButton: Boolean,
        val buttonText: Int?,
        val showInsta: Boolean,
        val answerText: Int,
        val questionRes: Int,
        val questionText: String
    )

    /** The category passed as the extra "faq", with its question selected. */
    val topic: HelpCategory?
        get() = savedStateHandle.get<HelpCategory>("faq")

    var navigator: AnswerNavigator? = null

    /** A link of the answer text (its annotation link="privacy" or "contactUs") leads on through the navigator. */
    fun onLinkClicked(link: String) {
        // Unknown links, or a null navigator, do nothing.
        when (link) {
            "privacy" -> navigator?.openPrivacy()
            "contactUs" -> navigator?.openContactUs(ContactUsEntry("HelpCenter", topic?.analyticsName))
        }
    }

    val analytics: Analytics = Analytics

    fun getAnswer(): Answer? {
        val category = topic ?: return null
        // No selected position means the first question; an out-of-range position gives null
        // instead of throwing, e.g. position 5 in a category of 3.
        val question = category.topics.getOrNull(category.selectedPos ?: 0) ?: return null
        // questionText is always empty; the question is given as questionRes.
        return Answer(
            analyticsName = question.analyticsName,
            hasButton = question.buttonText != null,
            buttonText = question.buttonText,
            showInsta = question.showInsta,
            answerText = question.answerRes,
            questionRes = question.questionRes,
            questionText = ""
        )
    }
}
