/*
 * Bindings for the three help-centre screens: topic, question list and answer. Each screen's
 * inflate builds its layout with no parent, and its constructor finds the views in that root. All
 * three wrap the same toolbar binding, which looks for the toolbar's title and back arrow in the
 * screen's own root, so each layout carries those ids.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** The help-centre toolbar: a title and a back arrow. */
class HelpDeskToolbarBinding(root: View) {
    @JvmField val tvToolbarTitle: TextView = root.findViewById(R.id.tvToolbarTitle)
    /**
     * title is a second name for the same TextView as tvToolbarTitle, not a separate view; text
     * set through either shows in the one view.
     */
    @JvmField val title: TextView = tvToolbarTitle
    @JvmField val ivToolbarBack: ImageView = root.findViewById(R.id.ivToolbarBack)
}

/** Views of the help-centre topic screen (layout help_desk_chose_topic). */
class HelpDeskChoseTopicBinding(@JvmField val root: View) {
    /**
     * The toolbar is searched inside this screen's root, so its views belong to this layout and
     * not to any other screen.
     */
    @JvmField val toolbar = HelpDeskToolbarBinding(root)
    @JvmField val myOrderLayout: View = root.findViewById(R.id.myOrderLayout)
    @JvmField val somethingElseLayout: View = root.findViewById(R.id.somethingElseLayout)
    @JvmField val layoutJoin: View = root.findViewById(R.id.layoutJoin)

    companion object {
        // The layout is inflated without a parent, so the caller attaches root itself.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HelpDeskChoseTopicBinding(inflater.inflate(R.layout.help_desk_chose_topic, null, false))
    }
}

/** Views of the help-centre question list (layout help_desk_chose_question). */
class HelpDeskChoseQuestionBinding(@JvmField val root: View) {
    @JvmField val toolbar = HelpDeskToolbarBinding(root)
    @JvmField val rvQuestions: RecyclerView = root.findViewById(R.id.rvQuestions)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HelpDeskChoseQuestionBinding(inflater.inflate(R.layout.help_desk_chose_question, null, false))
    }
}

/** Views of the help-centre answer (layout help_desk_answer). */
class HelpDeskAnswerBinding(@JvmField val root: View) {
    /**
     * The answer screen shares the toolbar binding, and its toolbar ids sit beside the question,
     * answer and button views of the same root.
     */
    @JvmField val toolbar = HelpDeskToolbarBinding(root)
    @JvmField val tvQuestion: TextView = root.findViewById(R.id.tvQuestion)
    @JvmField val tvAnswer: TextView = root.findViewById(R.id.tvAnswer)
    @JvmField val btnPositive: Button = root.findViewById(R.id.btnPositive)
    @JvmField val btnFollowOnInsta: Button = root.findViewById(R.id.btnFollowOnInsta)
    @JvmField val layoutNeedHelp: View = root.findViewById(R.id.layoutNeedHelp)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HelpDeskAnswerBinding(inflater.inflate(R.layout.help_desk_answer, null, false))
    }
}
