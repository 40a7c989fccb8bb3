/*
 * Step two of e-mail login, offering two ways to finish it. A typed pin of PIN_LENGTH characters
 * is passed to OnboardingViewModel.onPinSubmit. Alternatively, when a pollingId extra is present,
 * AuthPolling polls for the login link. The outcomes come back through observers: a NavigateEvent
 * login state runs EmailLoginSuccessAction, a navigation event opens the next screen and finishes
 * this one, and a failed pin shows the error text. AuthPolling's state goes to SwitchObserver case
 * 3. Polling is tied to lifecycleScope and is also stopped in onDestroy.
 */
package com.app.tgtg.activities.login.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.observers.SwitchObserver
import app.analytics.AnalyticsEvent
import app.ui.callbacks.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.services.user.AuthPolling
import events.EventObserver
import kotlinx.coroutines.launch
import navigation.NavigateEvent
import o4.ChangeEmailPopupClickListener
import o4.DismissPopupClickListener
import o4.EmailLoginSuccessAction
import onboarding.OnboardingViewModel
import results.LoginResult
import storage.LocationManager

/**
 * E-mail login, step 2: waits for the login link (polling) or the pin typed from the e-mail, then
 * completes the login or sign-up and sends the user on.
 */
class EmailCodeAccessActivity : BaseActivity() {

    /**
     * The factory reads whether location is enabled only when the model is first created in this
     * viewModelStore; a recreated activity reuses that model.
     */
    val viewModel: OnboardingViewModel by ViewModelLazy(
        OnboardingViewModel::class,
        { viewModelStore },
        { OnboardingViewModel.Factory(LocationManager.getInstance(this).isLocationEnabled()) })

    lateinit var pinInput: EditText
    lateinit var pinError: TextView
    var popup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.email_code_access_view)
        // A missing e-mail extra becomes empty text.
        val email = intent.getStringExtra(EXTRA_EMAIL) ?: ""
        viewModel.email = email
        // A null pollingId means no polling is started.
        viewModel.pollingId = intent.getStringExtra(EXTRA_POLLING_ID)
        findViewById<TextView>(R.id.tvCodeSentTo).text = getString(R.string.email_code_sent_to, email)
        pinInput = findViewById(R.id.etPin)
        pinError = findViewById(R.id.tvPinError)
        findViewById<ImageButton>(R.id.btnCodeBack).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnChangeEmail).setOnClickListener { showChangeEmailPopup(it) }

        pinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the previous error, so it only ever belongs to the latest
                // attempt.
                pinError.visibility = View.GONE
                val pin = s?.toString()?.trim() ?: ""
                // Surrounding spaces are ignored, so "123456 " is submitted while "12345" is not;
                // every edit that leaves exactly six characters submits again.
                if (pin.length == PIN_LENGTH) lifecycleScope.launch { viewModel.onPinSubmit(pin) }
            }
        })

        // Login states other than NavigateEvent are ignored here.
        viewModel.loginState.observe(this) { if (it is NavigateEvent) EmailLoginSuccessAction(this).invoke() }
        viewModel.navigationEvent.observe(this) {
            startActivity(it.createIntent(this))
            // Finishing keeps back navigation from returning to the pin screen.
            finish()
        }
        viewModel.loginResult.observe(this, EventObserver<LoginResult> {
            if (it.code == 9) pinError.visibility = View.VISIBLE
        })
        AuthPolling.stateData.observe(this, SwitchObserver(this, 3))
        // Polling runs in lifecycleScope, so it also ends when the activity is destroyed.
        viewModel.pollingId?.let { AuthPolling.start(lifecycleScope, viewModel.api, email, it) }
        Analytics.trackScreen(AnalyticsEvent.SCREEN_LOGIN_POLLING)
    }

    /** Asks whether to go back and use another address. */
    fun showChangeEmailPopup(anchor: View) {
        val content = layoutInflater.inflate(R.layout.email_change_popup, null)
        // The last argument makes the popup focusable, so it takes key input while shown.
        val window = PopupWindow(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val change = ChangeEmailPopupClickListener(window, this)
        val dismiss = DismissPopupClickListener(window)
        content.findViewById<Button>(R.id.btnPopupChangeEmail).setOnClickListener { change(it) }
        content.findViewById<Button>(R.id.btnPopupCancel).setOnClickListener { dismiss(it) }
        popup = window
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    override fun onDestroy() {
        // Polling is stopped before the activity tears down.
        AuthPolling.stop()
        super.onDestroy()
    }

    object WhenMappings {
        /** AuthPolling.State ordinal → 1 logged in, 2 failed, 0 otherwise (SwitchObserver case 3). */
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(AuthPolling.State.values().size).also {
            it[AuthPolling.State.LOGGED_IN.ordinal] = 1
            it[AuthPolling.State.FAILED.ordinal] = 2
        }
    }

    companion object {
        const val REQUEST_CODE = 0
        const val PIN_LENGTH = 6
        /**
         * Starters must put the address and polling id under these keys.
         */
        const val EXTRA_EMAIL = "email"
        const val EXTRA_POLLING_ID = "pollingId"
    }
}
