/*
 * Callback from the topic list to the screen that shows a category's questions.
 */
package helpdesk

import faq.HelpCategory

/** Opens the questions of a chosen help category. */
interface TopicSelectionListener {
    fun onTopicSelected(category: HelpCategory)
}
