/*
 * Turns a question row's position into navigation through the activity's view model.
 */
package helpdeskui

import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity

/** A tapped question row: the category, with that question selected, goes to the navigator. */
class QuestionClickListener(private val activity: ChooseQuestionActivity) : ChooseQuestionActivity.OnQuestionClickListener {
    override fun onQuestionClick(position: Int) {
        val model = activity.viewModel
        // With no topic loaded the tap is ignored, and a null navigator also drops it.
        val topic = model.topic ?: return
        model.navigator?.onQuestionSelected(topic.copy(selectedPos = position))
    }
}
