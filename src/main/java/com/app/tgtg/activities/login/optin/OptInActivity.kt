/*
 * Shows a newsletter or push opt-in screen, either the first time or as a re-opt-in, based on two
 * intent extras. onCreate reads those extras into fields and records shown flags and timestamps in
 * UserSettings. It then connects the view model's LiveData to observers, picks texts for the case
 * and wires the two buttons. Accepting a newsletter updates the user's newsletter flag and calls
 * updateNewsletter; accepting push posts true to optInResult; declining calls skip. The view model
 * must not be touched before the fields are read from the intent, because its arguments are built
 * from those fields on first access.
 */
package com.app.tgtg.activities.login.optin

import analytics.Analytics
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelLazy
import app.ui.callbacks.BaseActivity
import app.checkout.ActivityObserver
import com.app.tgtg.R
import config.AppConfig
import storage.LocationManager
import app.databinding.OptInBinding
import extensions.observeError
import extensions.onClick
import app.observers.StateObserver
import subscribers.ConsumerObserver
import settings.UserSettings
import utils.DimensionUtils

class OptInActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * The Args lambda runs only when viewModel is first used, at the errors subscription in
     * onCreate. It therefore sees optInType and notificationsEnabled as onCreate set them. The
     * OPT_IN_CONTEXT extra must be an OptInContext, or the cast throws.
     */
    val viewModel: OptInViewModel by ViewModelLazy(OptInViewModel::class, {
        viewModelStore
    }, {
        OptInViewModel.Args(
            LocationManager.getInstance(this@OptInActivity).isLocationEnabled(),
            optInType,
            notificationsEnabled,
            intent.getSerializableExtra("OPT_IN_CONTEXT") as OptInContext
        )
    })

    lateinit var binding: OptInBinding
    var isReOptIn = false
    var isAccepted = false
    var notificationsEnabled = true
    /**
     * Only the exact value "newsletter" picks the newsletter branches; any other string gets push
     * texts and push storage.
     */
    var optInType = "newsletter"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OptInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DimensionUtils.setStatusBarColor(window, this, android.R.color.white)

        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        optInType = intent.getStringExtra("OPT_IN_TYPE") ?: "newsletter"
        // Re-opt-in mode is on only when the context extra equals REOPTIN; every other context
        // counts as a first-time opt-in.
        isReOptIn = (intent.getSerializableExtra("OPT_IN_CONTEXT") as OptInContext) == OptInContext.REOPTIN

        // Re-opt-in
        if (isReOptIn) {
            // The back arrow appears only in re-opt-in mode and goes through onBackPressed, so it
            // also ends in skip.
            binding.ivBack.apply {
                visibility = View.VISIBLE
                onClick { onBackPressed() }
            }

            val currentTimestamp = System.currentTimeMillis()

            // Mark the re-opt-in as shown and store the current time
            if (optInType == "newsletter") {
                UserSettings.setEmailReOptInShown(true)
                UserSettings.setEmailReOptInTimestamp(currentTimestamp)
            } else {
                UserSettings.setPushReOptInShown(true)
                UserSettings.setPushReOptInTimestamp(currentTimestamp)
            }
        } else {
            // First-time opt-ins write the time under a user-scoped key, for example
            // "42_mailOptInTimestamp" for userId 42. apply writes to disk in the background.
            if (optInType == "newsletter") {
                val currentTimeMillis = System.currentTimeMillis()
                val userId = AppConfig.instance.getUser().userId
                UserSettings.usersettings.edit().putLong("${userId}_mailOptInTimestamp", currentTimeMillis).apply()
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                val userId = AppConfig.instance.getUser().userId
                UserSettings.usersettings.edit().putLong("${userId}_pushOptInTimestamp", currentTimeMillis).apply()
            }
            // A stored popup-seen flag marks the matching re-opt-in as already shown; a missing
            // key reads as false and changes nothing.
            if (UserSettings.getPreferences().getBoolean("${AppConfig.instance.getUser().userId}_reOptInPushPopupSeen", false)) {
                UserSettings.setPushReOptInShown(true)
            }
            if (UserSettings.getPreferences().getBoolean("${AppConfig.instance.getUser().userId}_reOptInEmailPopupSeen", false)) {
                UserSettings.setEmailReOptInShown(true)
            }
        }

        // Receive optin result
        val optInObserver = ActivityObserver(this, 4)
        val stateObserver = StateObserver(this, 5)

        // Any view model error shows a toast and closes the screen.
        viewModel.errors.observeError(this) {
            Toast.makeText(this, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show()
            finish()
        }
        // Both observers use this activity as lifecycle owner, so they only get updates while it
        // is started.
        viewModel.state.observe(this, stateObserver)
        viewModel.optInResult.observe(this, optInObserver)

        // Three text sets: newsletter re-opt-in, first-time newsletter, and push (first-time or
        // re-opt-in), which also swaps the image.
        if (isReOptIn && optInType == "newsletter") {
            binding.tvTitle.text = resources.getText(R.string.newsletter_re_opt_in_title)
            binding.tvDescription.text = resources.getText(R.string.newsletter_re_opt_in_description)
            binding.btnPositive.text = resources.getText(R.string.newsletter_re_opt_in_positive_button)
            binding.btnNegative.text = resources.getText(R.string.newsletter_re_opt_in_negative_button)
        } else if (optInType == "newsletter") {
            binding.tvTitle.text = resources.getText(R.string.newsletter_opt_in_title)
            binding.tvDescription.text = resources.getText(R.string.newsletter_opt_in_description)
            binding.btnPositive.text = resources.getText(R.string.newsletter_opt_in_postitive_button)
            binding.btnNegative.text = resources.getText(R.string.newsletter_opt_in_negative_button)
        } else {
            binding.ivImage.setImageResource(R.drawable.notifications_alarm_clock)
            binding.tvTitle.text = resources.getText(R.string.push_opt_in_title)
            binding.tvDescription.text = resources.getText(R.string.push_opt_in_description)
            binding.btnPositive.text = resources.getText(R.string.push_opt_in_btn_positive)
            binding.btnNegative.text = resources.getText(R.string.push_opt_in_btn_negative)
        }

        // Positive button
        binding.btnPositive.onClick {
            isAccepted = true

            if (isReOptIn && optInType == "newsletter") {
                Analytics.trackEventWithParameter(AnalyticsEvent.ACTION_EMAIL_REOPTIN_ACCEPTED, "Answer", true)
            } else if (optInType == "newsletter") {
                Analytics.trackEvent(AnalyticsEvent.CORE_SIGNUP_OPTIN_EMAIL_ACCEPTED)
            } else if (optInType == "push") {
                Analytics.trackEventWithParameter(AnalyticsEvent.ACTION_PUSH_REOPTIN_ACCEPTED, "Answer", true)
            }

            // This branch reads the view model's optInType, not the activity field.
            if (viewModel.optInType == "newsletter") {
                val optInContext = viewModel.optInContext
                // Outside signup and login, the newsletter property is sent only when the user did
                // not already want the newsletter. During signup or login it is always sent.
                if (optInContext != OptInContext.SIGNUP && optInContext != OptInContext.LOGIN) {
                    if (!AppConfig.instance.getUser().wantsNewsletter()) {
                        Analytics.setNewsletterUserProperty(true)
                    }
                } else {
                    Analytics.setNewsletterUserProperty(true)
                }
                // The local user flag is set before updateNewsletter runs.
                AppConfig.instance.getUser().setWantsNewsletter(true)
                viewModel.updateNewsletter()
            } else {
                // postValue delivers true to optInObserver later, on the main thread.
                viewModel.optInResult.postValue(true)
            }
        }

        // Negative button
        binding.btnNegative.onClick {
            // skip runs before the analytics call.
            viewModel.skip()
            if (isReOptIn && optInType == "newsletter") {
                Analytics.trackEventWithParameter(AnalyticsEvent.ACTION_EMAIL_REOPTIN_ACCEPTED, "Answer", false)
            } else if (optInType == "push") {
                Analytics.trackEventWithParameter(AnalyticsEvent.ACTION_PUSH_REOPTIN_ACCEPTED, "Answer", false)
            }
        }

        // Subscribe to the activity's event stream
        val eventStream = events()
        // The subscriber is subscribed to events() and then handed to addSubscription.
        val subscriber = ConsumerObserver(com.adyen.checkout.bcmc.d_2(this, 3))
        eventStream.subscribe(subscriber)
        addSubscription(subscriber)

        if (optInType == "newsletter") {
            // The Lottie animation loads from assets in the background; the listener gets it once
            // it has been parsed.
            com.airbnb.lottie.LottieCompositionFactory.fromAsset(this, "megaphone.json").addListener(MegaphoneListener(this, 0))
        } else {
            com.airbnb.lottie.LottieCompositionFactory.fromAsset(this, "notifications.json").addListener(NotificationsListener(this, 0))
        }

        if (optInType == "newsletter") {
            // Source tells a first re-opt-in apart from signup on the screen-view event.
            Analytics.trackEventWithParameter(AnalyticsEvent.SCREEN_MARKETING_EMAIL, "Source", if (isReOptIn) "First_Reoptin" else "Signup")
        } else if (optInType == "push") {
            Analytics.trackEventWithParameter(AnalyticsEvent.SCREEN_PUSH_OPT_IN, "Source", if (isReOptIn) "First_Reoptin" else "Signup")
        }
    }

    /**
     * super is not called, so back does nothing outside re-opt-in mode; in re-opt-in mode it calls
     * skip.
     */
    override fun onBackPressed() {
        if (isReOptIn) {
            viewModel.skip()
        }
    }
}
