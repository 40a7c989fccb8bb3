package com.app.tgtg.activities.splash

import android.content.Intent
import android.os.Bundle
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.UpdateSuccessListener
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import config.AppConfig

/**
 * The launcher: checks for an in-app update, then opens the main screen for a logged-in user and
 * the login landing otherwise.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = if (AppConfig.instance.isLoggedIn()) MainActivity::class.java else LoginActivity::class.java
        updateManager.getAppUpdateInfo().addOnSuccessListener(UpdateSuccessListener(this, Intent(this, next)))
    }
}
