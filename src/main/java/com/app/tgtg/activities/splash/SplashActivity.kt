/*
 * Picks the first screen from the session and onboarding state and hands it, as an intent, to the
 * update check's success listener.
 */
package com.app.tgtg.activities.splash

import android.content.Intent
import android.os.Bundle
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.UpdateSuccessListener
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.activities.main.MainActivity
import config.AppConfig
import onboarding.OnboardingViewModel

/**
 * The launcher: checks for an in-app update, then opens the main screen for a logged-in user, the
 * onboarding on a first start, and the login landing otherwise.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: a logged-in user goes to MainActivity even when onboarding was never
        // completed.
        val next = when {
            AppConfig.instance.isLoggedIn() -> MainActivity::class.java
            OnboardingViewModel.isOnboardingCompleted() -> LoginActivity::class.java
            else -> OnboardingActivity::class.java
        }
        // Starting the next screen is left to UpdateSuccessListener; this method never starts it
        // itself.
        updateManager.getAppUpdateInfo().addOnSuccessListener(UpdateSuccessListener(this, Intent(this, next)))
    }
}
