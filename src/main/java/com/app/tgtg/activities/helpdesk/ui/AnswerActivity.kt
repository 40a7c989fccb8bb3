/*
 * Shows one help-center answer for the topic held by AnswerViewModel, and serves as that view
 * model's navigator to the privacy, contact-us, store sign-up and order list screens. onCreate
 * inflates the layout and finishes with an error toast if no topic is set. Otherwise it registers
 * itself as navigator, tracks the screen and fills the question, answer and optional buttons from
 * getAnswer(). onDestroy clears the navigator again. Each forward navigation slides right to left,
 * and back slides the other way.
 */
package com.app.tgtg.activities.helpdesk.ui

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import config.AppConfig
import contactus.ContactUsEntry
import databinding.HelpDeskAnswerBinding
import extensions.onClick
import app.extensions.setVisible
import helpdesk.AnswerNavigator
import helpdeskui.BaseAnswerActivity
import navigation.ItemDetailLauncher
import utils.DimensionUtils

class AnswerActivity : BaseAnswerActivity(), AnswerNavigator {
    /**
     * viewModels keeps this view model alive across configuration changes, longer than the
     * activity itself, which is why navigator is set in onCreate and cleared in onDestroy.
     */
    val viewModel by viewModels<AnswerViewModel>()
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws.
     */
    lateinit var binding: HelpDeskAnswerBinding

    override fun openPrivacy() {
        startActivityForResult(
            Intent(this, PrivacyActivity::class.java),
            2
        )
        // Called right after starting the activity so the slide applies to that transition.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun openContactUs(entry: ContactUsEntry) {
        startActivityForResult(Intent(this, ContactUsActivity::class.java).apply {
            putExtra("entryData", entry)
        }, 1000)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun openStoreSignup() {
        startActivityForResult(
            Intent(this, StoreSignupActivity::class.java),
            710
        )
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * The reverse slide marks backward navigation, and finish ends this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DimensionUtils
            .applyWindowColor(window, this, android.R.color.white)

        binding = HelpDeskAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a topic there is no title to show, so the screen closes. The early return also
        // skips registering the navigator.
        if (viewModel.topic == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            finishAfterTransition()
            return
        }
        viewModel.navigator = this

        // Tracks the answer's analyticsName only when an answer exists.
        if (viewModel.getAnswer() != null) {
            viewModel.analytics.track(AnalyticsEvent.SCREEN_HELPCENTER_TOPIC, "Topic", viewModel.getAnswer()!!.analyticsName)
        }

        val k = binding
        // When hasButton is true, buttonText must be non-null, and the positive button takes the
        // place of the "need help" layout.
        if (viewModel.getAnswer()!!.hasButton) {
            val b = k.btnPositive
            b.setText(viewModel.getAnswer()!!.buttonText!!)
            b.visibility = View.VISIBLE
            k.layoutNeedHelp.setVisible(false)
        }

        // The Instagram button stays hidden unless the answer asks for it and a URL is configured;
        // a click opens the URL with ACTION_VIEW.
        if (viewModel.getAnswer()!!.showInsta) {
            // The Instagram button is only offered when a URL is configured
            if (!AppConfig.config.config.instagramUrl.isNullOrEmpty()) {
                k.btnFollowOnInsta.isVisible = true
                k.btnFollowOnInsta.onClick {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.config.config.instagramUrl)))
                }
            }
        }
        // error() throws IllegalStateException if the topic or its titleRes is null.
        k.toolbar.tvToolbarTitle.setText(viewModel.topic?.titleRes ?: error("TOPIC HAS NOT BEEN SET!"))
        k.tvAnswer.setText(viewModel.getAnswer()!!.answerText)
        // A questionRes of 0 means there is no string resource, so the raw questionText is shown.
        // A non-zero value shows that resource's text.
        k.tvQuestion.setText(
            if (viewModel.getAnswer()!!.questionRes != 0) {
                getText(viewModel.getAnswer()!!.questionRes)
            } else {
                viewModel.getAnswer()!!.questionText
            }
        )

        // The positive button always opens the order list, while the need-help layout leads to
        // store sign-up.
        k.layoutNeedHelp.onClick { openStoreSignup() }
        k.toolbar.ivToolbarBack.onClick { this.onBackPressed() }
        k.btnPositive.onClick { openOrderList() }
        // Runs last, after all views are filled and listeners are set.
        onContentReady()
    }

    override fun onDestroy() {
        // Cleared before super so the view model keeps no reference to a destroyed activity.
        viewModel.navigator = null
        super.onDestroy()
    }

    override fun openOrderList() {
        startActivityForResult(Intent(this, OrderListActivity::class.java), 1000)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onCareerClicked(career: String, position: Int) {
        // The detail screen opens with the "career" type, the career string and its list position.
        ItemDetailLauncher.open(this, "career", career, position)
    }
}
