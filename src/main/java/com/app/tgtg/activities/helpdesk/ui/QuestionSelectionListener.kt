/*
 * Callback for the screen that reacts to a chosen help question.
 */
package com.app.tgtg.activities.helpdesk.ui

import faq.HelpCategory

/** Opens the answer of the category's selected question. */
interface QuestionSelectionListener {
    fun onQuestionSelected(category: HelpCategory)
}
