/*
 * Shows the onboarding screen. On creation it inflates the onboarding layout, makes the status bar
 * white and runs the base class's setUp. It then puts a new OnboardingFragment into the frame
 * layout in one committed transaction.
 */
package com.app.tgtg.activities.login.onboarding

import android.os.Bundle
import com.app.tgtg.R
import onboarding.OnboardingBaseActivity
import app.ui.handlers.OnboardingFragment
import utils.DimensionUtils

class OnboardingActivity: OnboardingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        DimensionUtils.setStatusBarColor(window, this, android.R.color.white)
        setUp()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        val onboardingNavigationFragment = OnboardingFragment()
        ft.replace(R.id.frameLayout, onboardingNavigationFragment)
        ft.commit()
    }
}
