/*
 * Drives the login landing screen. onCreate builds the view binding by hand, shows or hides the
 * Google button, wires the three login buttons and starts observing the OnboardingViewModel.
 * Sign-in replies come back through onActivityResult. Replies whose request code is REQUEST_CODE
 * go to the Google handler held by the view model, and every other request code goes to the
 * Facebook handler's callback manager. The view model is created lazily from locationManager, so
 * that field must be assigned before anything first reads viewModel.
 */
package com.app.tgtg.activities.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBindings
import app.callbacks.DispatchingCallback
import com.app.tgtg.R
import com.app.tgtg.customview.LandingContinueButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import app.databinding.ScreenBinding
import events.Event
import extensions.setClickAction
import googlesignin.AccountSignInResult
import storage.LocationManager
import app.observers.ItemScreenObserver
import onboarding.EmailLoginClickListener
import onboarding.FacebookLoginClickListener
import onboarding.GoogleLoginClickListener
import onboarding.LoginBaseActivity
import onboarding.OnboardingViewModel
import results.LoginResult
import shared.ApiErrors
import usersettings.AppSettingsModule
import subscribers.ConsumerObserver
import tasks.ResultTasks
import utils.DimensionUtils
import app.rating.DebugPopUpWindow

class LoginActivity : LoginBaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        const val REQUEST_CODE = 4321

        @JvmStatic
        fun isRemoteFlagEnabled(screenView: LoginActivity): Boolean {
            // Calls current() on each invocation instead of keeping a copy of the flag.
            return AppSettingsModule.featureConfig.current().enabled
        }
    }

    lateinit var binding: ScreenBinding

    /**
     * Null until onCreate runs, and it stays null when the launching intent carries no extras. If
     * extras exist but lack the key, Bundle.getBoolean yields false.
     */
    var fromDeepLink: Boolean? = null

    lateinit var locationManager: LocationManager

    /**
     * Created on first access from this activity's own ViewModelStore. The factory runs only when
     * the store holds no instance yet, so the location-enabled flag it captures is read once and
     * kept across configuration changes.
     */
    val viewModel: OnboardingViewModel by ViewModelLazy(
        OnboardingViewModel::class,
        ActivityViewModelStore(this),
        {
            createFactory()
        })

    /**
     * Reads the lateinit locationManager, so the first access of viewModel throws
     * UninitializedPropertyAccessException if that field has not been assigned by then.
     */
    private fun createFactory(): OnboardingViewModel.Factory {
        return OnboardingViewModel.Factory(locationManager.isLocationEnabled())
    }

    /**
     * Supplies the store to ViewModelLazy as a function object, which ties the view model's
     * lifetime to this activity's store.
     */
    private class ActivityViewModelStore(val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE) {
            // Result codes other than OK and CANCELED fall through with no effect.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val googleLoginHandler = viewModel.googleLoginHandler
                    // Without a Google handler on the view model, a successful reply is dropped.
                    if (googleLoginHandler != null) {
                        // Build the sign-in result from the returned intent
                        val result: AccountSignInResult
                        if (data == null) {
                            result = AccountSignInResult(null, Status.h)
                        } else {
                            val status = data.getParcelableExtra<Status>("googleSignInStatus")
                            val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                            // A returned account takes precedence over any status extra and is
                            // paired with Status.f. When no account is returned, the status extra
                            // is kept, or Status.h when that extra is absent too.
                            result = if (signInAccount == null) {
                                AccountSignInResult(null, status ?: Status.h)
                            } else {
                                AccountSignInResult(signInAccount, Status.f)
                            }
                        }
                        val account = result.account
                        // A completed task needs both result.status.G() to hold and a non-null
                        // account. In every other case the status goes through
                        // ApiErrors.fromStatus and the task is failed.
                        val task = if (result.status.G() && account != null) {
                            ResultTasks.completed(account)
                        } else {
                            ResultTasks.failed(ApiErrors.fromStatus(result.status))
                        }
                        // Each reply invokes at most one callback method. onSuccess is called only
                        // for a non-null account; onFailure is called for a null result or an
                        // ApiException from getResult. A null callback turns every path into a
                        // no-op.
                        try {
                            val signedInAccount = task.getResult(ApiException::class.java) as GoogleSignInAccount?
                            if (signedInAccount != null) {
                                googleLoginHandler.callback?.onSuccess(signedInAccount.c)
                            } else {
                                googleLoginHandler.callback?.onFailure()
                            }
                        } catch (e: ApiException) {
                            googleLoginHandler.callback?.onFailure()
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // A cancelled Google flow is reported through loginResult rather than the
                    // handler's callback, so it is posted whether or not a Google handler exists.
                    viewModel.loginResult.setValue(Event(LoginResult(4, null)))
                }
            }
        } else {
            // The handler and its callback manager may both be null, in which case the reply is
            // ignored.
            viewModel.facebookLoginHandler?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Look up the required views; a missing one ends in the exception below
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // missingId is moved to each id just before that id is looked up. The exception therefore
        // names the first required view the layout lacks, checking in this fixed order.
        var missingId = R.id.btnEmail
        val btnEmail: AppCompatButton? = ViewBindings.findChildViewById(view, R.id.btnEmail)
        if (btnEmail != null) {
            missingId = R.id.btnFacebook
            val btnFacebook: LandingContinueButton? = ViewBindings.findChildViewById(view, R.id.btnFacebook)
            if (btnFacebook != null) {
                missingId = R.id.btnGoogle
                val btnGoogle: LandingContinueButton? = ViewBindings.findChildViewById(view, R.id.btnGoogle)
                if (btnGoogle != null) {
                    // If the layout root is not a ConstraintLayout, this cast throws
                    // ClassCastException rather than the NullPointerException below.
                    val root = view as ConstraintLayout
                    val ivFruitBackground: AppCompatImageView? =
                        ViewBindings.findChildViewById(view, R.id.ivFruitBackground)
                    if (ivFruitBackground != null) {
                        val tvTitle: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            binding = ScreenBinding(root, btnEmail, btnFacebook, btnGoogle, root, ivFruitBackground, tvTitle)

                            setContentView(root)

                            DimensionUtils.setStatusBarColor(window, this, android.R.color.transparent)

                            // Google Sign in should only be available if Google Play services
                            // is available on the device.
                            binding.btnGoogle.visibility =
                                if (!AppSettingsModule.appsettings.getBoolean("_googlePlayAvailable", false)) View.GONE else View.VISIBLE

                            // Only non-release builds create DebugPopUpWindow, anchored on the
                            // background image.
                            if (!DimensionUtils.isReleaseBuild(this)) {
                                DebugPopUpWindow(this, binding.ivFruitBackground)
                            }

                            val eventStream = getEventStream()
                            val observer = ConsumerObserver(DispatchingCallback(this, 3))
                            eventStream.subscribe(observer)
                            addSubscription(observer)

                            // Read whether the screen was opened from a deep link
                            fromDeepLink = intent?.extras?.getBoolean("FROM_DEEP_LINK")

                            // bind click actions to views
                            binding.btnFacebook.setClickAction(FacebookLoginClickListener(this))
                            binding.btnGoogle.setClickAction(GoogleLoginClickListener(this))
                            binding.btnEmail.setClickAction(EmailLoginClickListener(this))

                            // Observed with this activity as lifecycle owner, so updates are tied
                            // to the activity's lifecycle.
                            viewModel.loginState.observe(this, ItemScreenObserver(this, 4))
                            return
                        }
                        missingId = R.id.tvTitle
                    } else {
                        missingId = R.id.ivFruitBackground
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the id into its resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
