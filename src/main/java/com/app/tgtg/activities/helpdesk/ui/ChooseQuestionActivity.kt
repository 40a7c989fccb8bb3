/*
 * Lists the questions of one help category and sends a selection either to store sign-up or to
 * AnswerActivity. onCreate closes with an error toast if the view model has no topic. Otherwise it
 * registers this activity as navigator, tracks the category, and shows topic.topics in a vertical
 * list through QuestionAdapter, whose clicks go through a QuestionClickListener wrapping this
 * activity. onQuestionSelected picks the destination from category.selectedPos.
 */
package com.app.tgtg.activities.helpdesk.ui

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import databinding.HelpDeskChoseQuestionBinding
import extensions.onClick
import faq.HelpCategories
import faq.HelpCategory
import helpdesk.QuestionAdapter
import com.app.tgtg.activities.helpdesk.ui.QuestionSelectionListener
import helpdeskui.BaseChooseQuestionActivity
import helpdeskui.QuestionClickListener
import utils.DimensionUtils

class ChooseQuestionActivity : BaseChooseQuestionActivity(), QuestionSelectionListener {

    val viewModel by viewModels<ChooseQuestionViewModel>()

    lateinit var binding: HelpDeskChoseQuestionBinding
    lateinit var viewAdapter: QuestionAdapter
    lateinit var questionClickListener: QuestionClickListener


    override fun onQuestionSelected(category: HelpCategory) {
        // If selectedPos is null, the AnswerActivity path is taken. Example: selectedPos 2 with
        // topics[2].type equal to TYPE_STORE_SIGNUP opens sign-up with SKIP_INTRO true. Any other
        // type passes the whole category, including selectedPos, under "faq". A non-null
        // selectedPos must be a valid index into topics.
        val selectedPos = category.selectedPos
        // Questions of this type lead straight to the store sign-up flow
        val intent = if (selectedPos != null && category.topics[selectedPos].type == HelpCategories.TYPE_STORE_SIGNUP) {
            Intent(this, StoreSignupActivity::class.java)
                .putExtra("SKIP_INTRO", true)
        } else {
            Intent(this, AnswerActivity::class.java)
                .putExtra("faq", category)
        }

        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DimensionUtils
            .applyWindowColor(window, this, android.R.color.white)

        binding = HelpDeskChoseQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stops before the navigator is set, so no listener or adapter is built for a missing
        // topic.
        if (viewModel.topic == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            finishAfterTransition()
            return
        }

        viewModel.navigator = this

        viewModel.topic?.let { viewModel.analytics.track(AnalyticsEvent.SCREEN_HELPCENTER_CATEGORY, "Category", it.analyticsName) }

        val k = binding

        // Built before the adapter, because the adapter takes it as a constructor argument.
        questionClickListener = QuestionClickListener(this)
        // error() throws IllegalStateException if the topic or its titleRes is null.
        k.toolbar.tvToolbarTitle.text = getText(viewModel.topic?.titleRes ?: error("TOPIC HAS NOT BEEN SET!"))
        // The adapter shows exactly this list of questions, in order.
        val questions = viewModel.topic?.topics ?: error("TOPIC HAS NOT BEEN SET!")
        viewAdapter = QuestionAdapter(questions, this, questionClickListener)
        k.toolbar.ivToolbarBack.onClick { onBackPressed() }

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        k.rvQuestions.layoutManager = manager
        k.rvQuestions.adapter = viewAdapter
        // Runs only after the list is attached to its adapter.
        onContentReady()
    }

    override fun onDestroy() {
        // Cleared before super so the view model keeps no reference to a destroyed activity.
        viewModel.navigator = null
        super.onDestroy()
    }

    interface OnQuestionClickListener {
        fun onQuestionClick(position: Int)
    }
}
