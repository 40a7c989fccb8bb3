/*
 * Gives the question-list screen its help category, read from saved state on each access, and the
 * listener that it reports a chosen question to.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.activities.helpdesk.ui.QuestionSelectionListener
import faq.HelpCategory

class ChooseQuestionViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The category passed to the screen as the extra "faq". */
    val topic: HelpCategory?
        get() = savedStateHandle.get<HelpCategory>("faq")

    var navigator: QuestionSelectionListener? = null

    val analytics: Analytics = Analytics
}
