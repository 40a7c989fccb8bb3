/*
 * Shows the account menu: it titles the toolbar and the three entries, and opens each entry's
 * screen with a right-to-left slide. The toolbar's back button finishes the activity.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.MenuBinding
import app.ui.callbacks.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity

/**
 * The account menu (layout account_details_view, bound by MenuBinding): profile, payment methods
 * and recommendations; the toolbar's back button leaves.
 */
open class AccountDetailsActivity : BaseActivity() {

    lateinit var binding: MenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data-binding call both sets the content view and returns the binding, so it must
        // come before every use of binding below.
        binding = DataBindingUtil.setContentView(this, R.layout.account_details_view)
        // toolbar, title and backButton are nullable in this binding, so a missing part is skipped
        // instead of throwing.
        binding.toolbar?.title?.setText(R.string.core_account_details_title)
        binding.toolbar?.backButton?.setOnClickListener { finish() }
        binding.miMyProfile.setTitle(getString(R.string.core_account_my_profile))
        binding.miPaymentMethods.setTitle(getString(R.string.core_account_payment_methods))
        binding.miRecommendations.setTitle(getString(R.string.core_account_recommendations))
        binding.miMyProfile.setOnClickListener { open(ProfileActivity::class.java) }
        binding.miPaymentMethods.setOnClickListener { open(PaymentDetailActivity::class.java) }
        binding.miRecommendations.setOnClickListener { open(RecommendationActivity::class.java) }
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        // Called right after startActivity so the slide animations apply to that transition.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
