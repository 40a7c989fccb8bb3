/*
 * Entry screen of the help center. It offers my-orders, something-else and join entries, and every
 * click is passed to ChooseTopicViewModel. As that view model's navigator, it opens
 * ChooseQuestionActivity for a chosen category. Unlike the other help screens, it needs no topic
 * to start.
 */
package com.app.tgtg.activities.helpdesk.ui

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel
import databinding.HelpDeskChoseTopicBinding
import extensions.onClick
import faq.HelpCategory
import helpdesk.TopicSelectionListener
import helpdeskui.BaseChooseTopicActivity
import utils.DimensionUtils

class ChooseTopicActivity : BaseChooseTopicActivity(), TopicSelectionListener {

    val viewModel by viewModels<ChooseTopicViewModel>()

    lateinit var binding: HelpDeskChoseTopicBinding

    override fun onTopicSelected(category: HelpCategory) {
        // The category goes under "faq", the key whose value ChooseQuestionActivity receives.
        val intent = Intent(this, ChooseQuestionActivity::class.java)
        intent.putExtra("faq", category)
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

        // Beige window background, where the question and answer screens use white.
        DimensionUtils
            .applyWindowColor(window, this, R.color.background_beige)

        binding = HelpDeskChoseTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the click listeners below, which call into the view model.
        viewModel.navigator = this
        viewModel.analytics.trackScreen(AnalyticsEvent.SCREEN_HELPCENTER)

        val k = binding

        // isLoading is read only here in onCreate. While loading, the join entry keeps its layout
        // space (INVISIBLE, not GONE) and ignores taps.
        k.layoutJoin.visibility = if (viewModel.isLoading) View.INVISIBLE else View.VISIBLE
        k.layoutJoin.isClickable = !viewModel.isLoading

        k.toolbar.title.text = getString(R.string.helpdesk_topic_toolbar_title)

        // The view model decides what each entry opens.
        k.myOrderLayout.onClick { viewModel.onMyOrdersClicked() }
        k.somethingElseLayout.onClick { viewModel.onSomethingElseClicked() }
        k.layoutJoin.onClick { viewModel.onJoinClicked() }
        k.toolbar.ivToolbarBack.onClick { onBackPressed() }
        onContentReady()
    }

    override fun onDestroy() {
        // Cleared before super so the view model keeps no reference to a destroyed activity.
        viewModel.navigator = null
        super.onDestroy()
    }
}
