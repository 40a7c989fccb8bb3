/*
 * Base activities for the help-centre screens. Only the answer screen overrides the ready hook,
 * where it turns link annotations in its answer text into clickable spans. Those spans forward the
 * annotation value to an AnswerViewModel scoped to the activity.
 */
package helpdeskui

import android.text.Annotation
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel

/** Base of the help-centre screens: DI view models; [onContentReady] once the views are bound. */
abstract class HelpDeskBaseActivity : activity.BaseActivity() {
    /**
     * Does nothing by default; subclasses put work that needs bound views here.
     */
    open fun onContentReady() {}
}

abstract class BaseChooseTopicActivity : HelpDeskBaseActivity()

abstract class BaseChooseQuestionActivity : HelpDeskBaseActivity()

abstract class BaseAnswerActivity : HelpDeskBaseActivity() {

    /** Makes the answer's links (annotation link="…") tappable; a tap goes to the view model. */
    override fun onContentReady() {
        val answer = findViewById<TextView>(R.id.tvAnswer)
        // Scoped to this activity, so this is the same instance any other lookup with this
        // activity as owner returns.
        val model = ViewModelProvider(this)[AnswerViewModel::class.java]
        // Copied into a SpannableString so that spans can be added; the annotations come from
        // annotation tags in the string resource.
        val text = SpannableString(answer.text)
        for (link in text.getSpans(0, text.length, Annotation::class.java)) {
            // Annotations with any other key are left as they are.
            if (link.key != "link") continue
            val span = object : ClickableSpan() {
                // Passes the annotation's value; for example, link="privacy" sends "privacy".
                override fun onClick(widget: View) = model.onLinkClicked(link.value)
            }
            text.setSpan(span, text.getSpanStart(link), text.getSpanEnd(link), 0)
        }
        answer.text = text
        // Without LinkMovementMethod, taps on ClickableSpans are not delivered.
        answer.movementMethod = LinkMovementMethod.getInstance()
    }
}
