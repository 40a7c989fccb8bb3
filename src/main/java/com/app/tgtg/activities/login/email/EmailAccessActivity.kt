/*
 * Collects an email address for login. onCreate builds the binding by hand, wires the consent
 * checkbox, back and sign-up buttons, and observes this activity's own OnboardingViewModel.
 * Pressing sign-up validates the trimmed input and shows the error state when the input is empty
 * or malformed. Otherwise it stores the address on the view model and starts onEmailTextSubmit on
 * emailLoginScope. A login result with code 8 is answered with a too-many-attempts dialog, and a
 * RESULT_OK reply from the terms screen starts signUpByEmail on the same scope. binding is null
 * until onCreate succeeds, and every later use force-unwraps it.
 */
package com.app.tgtg.activities.login.email

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.ui.callbacks.BaseActivity
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.services.user.AuthPolling
import com.google.android.material.textfield.TextInputEditText
import databinding.EmailAccessViewBinding
import androidx.appcompat.content.res.AppCompatResources
import o4.HideEmailLoadingAction
import emailactions.MailConsentListener
import events.EventObserver
import extensions.setClickAction
import handlers.ActivityStateObserver
import kotlinx.coroutines.launch
import storage.LocationManager
import onboarding.OnboardingViewModel
import results.LoginResult
import usersettings.AppSettingsModule
import subscribers.ConsumerObserver
import utils.DimensionUtils
import app.rating.AlertDialogBuilder

class EmailAccessActivity : BaseActivity() {

    /**
     * Assigned once in onCreate after every required view is found. showEmailError and the click
     * handlers use !! on it, so calling them before then throws NullPointerException.
     */
    @JvmField var binding: EmailAccessViewBinding? = null

    /**
     * Scoped to this activity's viewModelStore, so it is a separate instance from the one
     * LoginActivity holds. LocationManager is fetched only when the store has no instance yet.
     */
    private val viewModel: OnboardingViewModel by ViewModelLazy(
        OnboardingViewModel::class,
        { viewModelStore },
        {
            OnboardingViewModel.Factory(
                LocationManager.Companion.getInstance(this).isLocationEnabled()
            )
        })

    /**
     * Shows or hides the email error text and switches the input background accordingly.
     */
    fun showEmailError(show: Boolean) {
        // The error text and the input background always change together, so the visible message
        // and the field styling stay in step. Both branches need binding to be set.
        if (show) {
            binding!!.emailError.visibility = View.VISIBLE
            binding!!.emailInput.background =
                AppCompatResources.getDrawable(
                    this@EmailAccessActivity,
                    R.drawable.signup_input_error_background)
        } else {
            // Restores the normal background as well as hiding the text, which undoes both parts
            // of the error state.
            binding!!.emailError.visibility = View.GONE
            binding!!.emailInput.background =
                AppCompatResources.getDrawable(
                    this@EmailAccessActivity,
                    R.drawable.signup_input_background
                )
        }
    }

    /**
     * super runs first and the keyboard is hidden afterwards. btnBack also routes here, so both
     * back paths behave the same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DimensionUtils.hideKeyboard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Look up the required views; a missing one ends in the exception below
        val view = layoutInflater.inflate(R.layout.email_access_view, null, false)
        // missingId always holds the id about to be looked up, so the exception below names the
        // first view missing from the layout.
        var missingId = R.id.btnBack
        val btnBack: ImageButton? = ViewBindings.findChildViewById(view, R.id.btnBack)
        if (btnBack != null) {
            missingId = R.id.btnSignup
            val btnSignup: Button? = ViewBindings.findChildViewById(view, R.id.btnSignup)
            if (btnSignup != null) {
                missingId = R.id.cbMailConsent
                val cbMailConsent: AppCompatCheckBox? = ViewBindings.findChildViewById(view, R.id.cbMailConsent)
                if (cbMailConsent != null) {
                    missingId = R.id.checkMailConsentLayout
                    val checkMailConsentLayout: LinearLayout? =
                        ViewBindings.findChildViewById(view, R.id.checkMailConsentLayout)
                    if (checkMailConsentLayout != null) {
                        missingId = R.id.content
                        val content: ScrollView? = ViewBindings.findChildViewById(view, R.id.content)
                        if (content != null) {
                            missingId = R.id.emailError
                            val emailError: TextView? = ViewBindings.findChildViewById(view, R.id.emailError)
                            if (emailError != null) {
                                missingId = R.id.emailInput
                                val emailInput: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.emailInput)
                                if (emailInput != null) {
                                    missingId = R.id.emailTitle
                                    val emailTitle: TextView? = ViewBindings.findChildViewById(view, R.id.emailTitle)
                                    if (emailTitle != null) {
                                        missingId = R.id.header
                                        val header: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.header)
                                        if (header != null) {
                                            missingId = R.id.loading
                                            val loading: TGTGLoadingView? = ViewBindings.findChildViewById(view, R.id.loading)
                                            if (loading != null) {
                                                missingId = R.id.toolbarTitle
                                                val toolbarTitle: TextView? =
                                                    ViewBindings.findChildViewById(view, R.id.toolbarTitle)
                                                if (toolbarTitle != null) {
                                                    missingId = R.id.tvMailConsent
                                                    val tvMailConsent: TextView? =
                                                        ViewBindings.findChildViewById(view, R.id.tvMailConsent)
                                                    if (tvMailConsent != null) {
                                                        // Of the twelve views looked up, eight are stored
                                                        // with the root. checkMailConsentLayout, emailTitle,
                                                        // toolbarTitle and tvMailConsent must exist for the
                                                        // screen to open, yet none of them is kept in the
                                                        // binding.
                                                        binding = EmailAccessViewBinding(view as ConstraintLayout, btnBack, btnSignup,
                                                            cbMailConsent, content, emailError, emailInput, header, loading)

                                                        // Must come before setContentView, because Android
                                                        // rejects window feature requests once content has
                                                        // been added.
                                                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                        setContentView(binding!!.root)
                                                        AuthPolling.Companion.attach(this@EmailAccessActivity)

                                                        // mail consent checkbox listener
                                                        binding!!.cbMailConsent.setOnCheckedChangeListener(MailConsentListener(this, 0))

                                                        viewModel.loginState.observe(this, ActivityStateObserver(this, 2))
                                                        // Only code 8 is acted on here, and other result
                                                        // codes pass through this observer with no effect.
                                                        // The keyboard is hidden before the dialog appears,
                                                        // and the dialog's positive button runs
                                                        // HideEmailLoadingAction.
                                                        viewModel.loginResult.observe(this, EventObserver<LoginResult> { result ->
                                                            if (result.code == 8) {
                                                                DimensionUtils.hideKeyboard(this)
                                                                val dialog = AlertDialogBuilder(this)
                                                                dialog.setTitle(R.string.email_login_too_many_attempts_title)
                                                                dialog.setMessage(R.string.email_login_too_many_attempts_body)
                                                                dialog.setPositiveButton(R.string.email_login_too_many_attempts_button)
                                                                dialog.onPositiveClick = HideEmailLoadingAction(this@EmailAccessActivity)
                                                                dialog.show()
                                                                // The error screen is tracked as soon as the dialog
                                                                // is shown, not when it is dismissed.
                                                                Analytics.trackScreen(
                                                                    AnalyticsEvent.SCREEN_LOGIN_EMAIL_ATTEMPT_ERROR)
                                                            }
                                                        })

                                                        // check sharedprefs and clear the ongoing partner login flag
                                                        if (AppSettingsModule.appsettings.getBoolean("partnerLoginOngoing", false)) {
                                                            AppSettingsModule.appsettings.edit().putBoolean("partnerLoginOngoing", false).apply()
                                                        }

                                                        // Set window color
                                                        DimensionUtils.setStatusBarColor(window, this, android.R.color.white)

                                                        val eventStream = getEventStream()
                                                        val observer = ConsumerObserver(com.adyen.checkout.bcmc.e_2(this, 2))
                                                        eventStream.subscribe(observer)
                                                        addSubscription(observer)

                                                        // The field is trimmed before validation. A
                                                        // whitespace-only entry is non-empty, trims to an
                                                        // empty string and fails isValidEmail, which shows
                                                        // the error. A truly empty field shows the error
                                                        // without validating. When text is null, the checks
                                                        // are skipped and canSubmit is true.
                                                        binding!!.btnSignup.setClickAction {
                                                            val input = binding!!.emailInput
                                                            val canSubmit: Boolean
                                                            if (input.text != null) {
                                                                if (input.text!!.isNotEmpty()) {
                                                                    if (isValidEmail(input.text!!.toString().trim())) {
                                                                        canSubmit = true
                                                                    } else {
                                                                        showEmailError(true)
                                                                        canSubmit = false
                                                                    }
                                                                } else {
                                                                    showEmailError(true)
                                                                    canSubmit = false
                                                                }
                                                            } else {
                                                                canSubmit = true
                                                            }

                                                            // When canSubmit is false, the error state stays on
                                                            // and no request is built.
                                                            if (canSubmit) {
                                                                // Loading is shown before the request is launched.
                                                                // The trimmed address is stored on viewModel and
                                                                // used to build the request, so both hold the same
                                                                // value.
                                                                binding!!.loading.visibility = View.VISIBLE

                                                                val email = binding!!.emailInput.text.toString().trim()
                                                                viewModel.email = email
                                                                val signupRequest = EmailAuthenticateRequest(emailAddress = email)
                                                                // Submission runs in a coroutine on
                                                                // emailLoginScope, so the click handler returns
                                                                // without waiting for the response.
                                                                viewModel.emailLoginScope.launch {
                                                                    viewModel.onEmailTextSubmit(signupRequest)
                                                                }

                                                                DimensionUtils.hideKeyboard(this)
                                                            }
                                                        }

                                                        // focus changes on the email input
                                                        binding!!.emailInput.setOnFocusChangeListener(
                                                            com.adyen.checkout.bcmc.b_2(this, 2))

                                                        binding!!.btnBack.setClickAction {
                                                            onBackPressed()
                                                        }

                                                        // Tracked only after every view is wired, so a
                                                        // layout missing a view throws before this screen
                                                        // event is sent.
                                                        Analytics.trackScreen(AnalyticsEvent.SCREEN_LANDING_EMAIL)
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName renders the id as its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returns true when the email is non-empty and passes the format check.
     */
    fun isValidEmail(target: String): Boolean {
        // An empty string returns false without reaching DimensionUtils.isInvalidEmail. Any other
        // string is valid exactly when isInvalidEmail returns false. The sign-up handler passes
        // trimmed text, so a whitespace-only entry arrives here empty.
        return if (target.isEmpty()) { false } else { !DimensionUtils.isInvalidEmail(target) }
    }

    /** The terms accepted by a new address: sign it up (the code screen comes next). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a terms screen closed without RESULT_OK, leaves the screen as
        // it is. The sign-up runs on emailLoginScope, so this method returns before it finishes.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TermsAccessActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            viewModel.emailLoginScope.launch { viewModel.signUpByEmail() }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
