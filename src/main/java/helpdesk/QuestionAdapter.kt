/*
 * Binds a fixed list of help topics to text rows and forwards each tap as a position.
 */
package helpdesk

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import faq.HelpTopic

/** The question rows of a help category; a tap reports the row's position. */
class QuestionAdapter(
    private val questions: List<HelpTopic>,
    private val activity: ChooseQuestionActivity,
    private val onClick: ChooseQuestionActivity.OnQuestionClickListener
) : RecyclerView.Adapter<QuestionAdapter.Holder>() {

    /**
     * The inflated row's root must be a TextView, or the cast in onCreateViewHolder throws.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.help_desk_question_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * questionRes is a string resource id, so the row's text is loaded from resources.
         */
        holder.text.setText(questions[position].questionRes)
        /**
         * bindingAdapterPosition is read at tap time, so a row that moved since binding reports
         * its current position; a removed row reports NO_POSITION (-1).
         */
        holder.text.setOnClickListener { onClick.onQuestionClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = questions.size
}
