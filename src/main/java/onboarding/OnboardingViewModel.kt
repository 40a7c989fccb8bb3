/*
 * Drives every login path and the onboarding pager from one model. E-mail login runs
 * onEmailTextSubmit, then signUpByEmail for a new address, then onPinSubmit, which passes the
 * confirmed response to AuthPolling. Google and Facebook sign-ins set a handler whose
 * ThirdPartyCallback calls loginWithThirdParty. Both paths end in completeLogin or completeSignup,
 * which read AuthPolling.loginResponse, store the tokens and navigate. Progress goes to
 * loginState, failures also go to loginResult as one-off events with the same code, and onboarding
 * completion is kept in the app settings.
 */
package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.OnboardingEvents
import events.Event
import results.LoginResult
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.AnalyticsEvent
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.optin.OptInContext
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.services.user.AuthPolling
import config.AppConfig
import events.LiveEvent
import g7.ApiService
import g7.BackendClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavigateEvent
import retrofit2.HttpException
import usersettings.AppSettingsModule

/**
 * Shared by the login screens and the onboarding pager. [locationEnabled] is the location state
 * when the model was created.
 */
class OnboardingViewModel(val locationEnabled: Boolean) : ViewModel() {

    /** Creates the model with the location state captured by the caller. */
    class Factory(private val locationEnabled: Boolean) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and always builds an OnboardingViewModel, so it must only
         * be asked for that class. Any other request fails with ClassCastException where the
         * result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OnboardingViewModel(locationEnabled) as T
    }

    /**
     * Kept private and mutable; observers get the read-only events view.
     */
    private val onboardingEvents = MutableLiveData<OnboardingEvents>()

    /** Results for the onboarding pager: TriggerAuthConsumed or DismissOnboarding. */
    val events: LiveData<OnboardingEvents>
        get() = onboardingEvents

    /** Stored in the app settings, so that later starts skip the onboarding ("Got it" or skip). */
    var onboardingCompleted: Boolean
        get() = isOnboardingCompleted()
        set(value) = AppSettingsModule.appsettings.edit().putBoolean(ONBOARDING_COMPLETED, value).apply()

    /** TriggerAuth ("Got it") completes the onboarding and is answered with TriggerAuthConsumed. */
    fun sendAction(event: OnboardingEvents) {
        // The flag is written before the event is emitted, so an observer reacting to
        // TriggerAuthConsumed already sees isOnboardingCompleted() return true.
        if (event is OnboardingEvents.TriggerAuth) onboardingCompleted = true
        // Any other event is passed through unchanged. Setting value requires the main thread.
        onboardingEvents.value = when (event) {
            is OnboardingEvents.TriggerAuth -> OnboardingEvents.TriggerAuthConsumed
            else -> event
        }
    }

    /** Marks onboarding as seen without signing in and dismisses it. */
    fun completeOnboarding() {
        onboardingCompleted = true
        onboardingEvents.value = OnboardingEvents.DismissOnboarding
    }

    /** Set while a Google sign-in is under way; its callback receives the account's id token. */
    var googleLoginHandler: LoginHandler? = null

    /** Set while a Facebook sign-in is under way. */
    var facebookLoginHandler: LoginHandler? = null

    /** One-off outcomes of a login attempt, such as a cancelled sign-in (code 4). */
    val loginResult = MutableLiveData<Event<LoginResult>>()

    /** The login screens' state: Loading, Error, or a NavigateEvent to the next screen. */
    val loginState = MutableLiveData<navigation.ScreenState>()

    /** The login method the user picked on the landing. */
    var loginType: LoginType? = null

    /**
     * Only records the choice; the landing's click listeners call it before starting a sign-in.
     */
    fun loginWith(type: LoginType) {
        loginType = type
    }

    // ---- e-mail login ----

    /** The address typed on the e-mail screen. */
    var email: String = ""

    /** The backend's id of the e-mail login under way. */
    var pollingId: String? = null

    /** The scope the e-mail screens run their requests in. */
    val emailLoginScope: CoroutineScope
        get() = viewModelScope

    /** One-off navigation requests of the code screen. */
    val navigationEvent = NavigationEvents()

    class NavigationEvents {
        private val events = LiveEvent<NavigateEvent>()
        fun send(event: NavigateEvent) {
            // On the main thread the event is set at once. From other threads it is posted and
            // delivered later on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) events.value = event else events.postValue(event)
        }
        fun observe(owner: LifecycleOwner, observer: Observer<NavigateEvent>) = events.observe(owner, observer)
    }

    /**
     * Reuses the shared BackendClient, or creates one and stores it as the shared instance.
     */
    val api: ApiService
        get() = (BackendClient.instance ?: BackendClient(true).also { BackendClient.instance = it }).api

    /**
     * Sends the address. A known account gets a polling id and a pin by e-mail, and the code screen
     * comes next; an unknown one (state TERMS) goes to the terms first ([signUpByEmail] once
     * accepted). HTTP 429 is code 8.
     */
    suspend fun onEmailTextSubmit(request: EmailAuthenticateRequest) = emailRequest {
        val response = api.authByEmail(request)
        // Only the exact state string TERMS counts as an unknown address. For example, state TERMS
        // leads to the terms screen with the flag set to true; any other state sends
        // request.emailAddress and the returned pollingId to the code screen.
        val signup = response.state == "TERMS"
        // The flag stays set until completeSignup clears it.
        AppSettingsModule.appsettings.edit().putBoolean("emailSignupOngoing", signup).apply()
        // forResult lets the terms screen report back to the screen that started it.
        if (signup) NavigateEvent(TermsAccessActivity::class.java).apply { forResult = true }
        else codeScreen(request.emailAddress, response.pollingId)
    }

    /** The terms were accepted: the new address is signed up (with the mail consent) and gets its pin. */
    suspend fun signUpByEmail() = emailRequest {
        // Reads false when the mail consent was never stored.
        val consent = AppSettingsModule.appsettings.getBoolean(emailactions.MailConsentListener.KEY, false)
        codeScreen(email, api.signUpByEmail(SignUpByEmailRequest(email = email, newsletterOptIn = consent)).pollingId)
    }

    private fun codeScreen(address: String?, id: String?): NavigateEvent {
        // The id is kept here for onPinSubmit as well as passed to the code screen as an extra.
        pollingId = id
        val extras = Bundle().apply {
            putString(EmailCodeAccessActivity.EXTRA_EMAIL, address)
            putString(EmailCodeAccessActivity.EXTRA_POLLING_ID, id)
        }
        return NavigateEvent(EmailCodeAccessActivity::class.java, extras = extras)
    }

    private suspend fun emailRequest(next: suspend () -> NavigateEvent) {
        // Loading is shown before the request. viewModelScope (emailLoginScope) runs on the main
        // thread, which setValue requires.
        loginState.value = navigation.ScreenState.Loading
        try {
            loginState.value = next()
        } catch (e: HttpException) {
            // For example, HTTP 429 becomes code 8, HTTP 500 becomes code 1, and a non-HTTP
            // failure falls to the next catch as code 1. The same code goes to both loginState and
            // loginResult.
            val code = if (e.code() == 429) 8 else 1
            loginState.value = navigation.ScreenState.Error(code, e.message())
            loginResult.value = Event(LoginResult(code, e.message()))
        } catch (e: Exception) {
            loginState.value = navigation.ScreenState.Error(1, e.message)
            loginResult.value = Event(LoginResult(1, e.message))
        }
    }

    /** The pin from the e-mail, typed on the code screen; a wrong pin is result code 9. */
    suspend fun onPinSubmit(pin: String) {
        try {
            // Every failure, network errors included, is reported as code 9, and loginState is
            // left as it was.
            AuthPolling.confirmed(api.authByRequestPin(AuthByRequestPinRequest(email, pin, pollingId)))
        } catch (e: Exception) {
            loginResult.value = Event(LoginResult(9, e.message))
        }
    }

    /** Stores the confirmed session and sends the user on (MainActivity). */
    fun completeLogin(type: auth.LoginType, source: String) {
        // Without a stored response the call returns with no state change and no tracking.
        val response = AuthPolling.loginResponse ?: return
        // Tokens are stored before navigating, so MainActivity starts with a session.
        startSession(response)
        Analytics.track(AnalyticsEvent.ACTION_LOGIN_COMPLETED, mapOf("type" to type.name, "source" to source))
        // clearTop with newTask makes MainActivity the root of a fresh task and removes the login
        // screens.
        loginState.value = NavigateEvent(MainActivity::class.java, clearTop = true, newTask = true)
    }

    /** As completeLogin, for an account created by this login. */
    fun completeSignup(type: auth.LoginType, source: String) {
        // This is cleared before the early return, so the flag resets even when no response is
        // stored.
        AppSettingsModule.appsettings.edit().putBoolean("emailSignupOngoing", false).apply()
        val response = AuthPolling.loginResponse ?: return
        startSession(response)
        Analytics.track(AnalyticsEvent.ACTION_SIGNUP_COMPLETED, mapOf("type" to type.name, "source" to source))
        // A new account without the newsletter is asked once (the opt-in's "Signup" source).
        loginState.value = if (AppConfig.instance.getUser().wantsNewsletter()) NavigateEvent(MainActivity::class.java, clearTop = true, newTask = true)
            else NavigateEvent(OptInActivity::class.java, clearTop = true, newTask = true,
                extras = Bundle().apply { putString("OPT_IN_TYPE", "newsletter"); putSerializable("OPT_IN_CONTEXT", OptInContext.SIGNUP) })
    }

    private fun startSession(response: LoginResponse) {
        // The stored user is replaced only when the response carries one.
        AppConfig.instance.setTokens(response.accessToken, response.refreshToken)
        response.user?.let { AppConfig.instance.setUser(it) }
    }

    // ---- Google / Facebook ----

    /** Prepares the Google handler: the sign-in's id token logs in through the backend. */
    fun startGoogleLogin(): LoginHandler =
        LoginHandler(callback = ThirdPartyCallback(auth.LoginType.GOOGLE_USER)).also { googleLoginHandler = it }

    /** Prepares the Facebook handler: its callback manager reads the sign-in's result. */
    fun startFacebookLogin(requestCode: Int): LoginHandler {
        val callback = ThirdPartyCallback(auth.LoginType.FACEBOOK_USER)
        // The manager captures requestCode and answers only the results that carry it.
        val manager = object : CallbackManager {
            override fun onActivityResult(requestCode2: Int, resultCode: Int, data: Intent?): Boolean {
                // Returning false tells the caller the result belongs elsewhere; returning true
                // means it was handled.
                if (requestCode2 != requestCode) return false
                val token = data?.getStringExtra(FACEBOOK_TOKEN_EXTRA)
                // For example, RESULT_OK with a token logs in, and RESULT_OK without a token fails
                // with code 5. RESULT_CANCELED gives code 4 without touching loginState, and any
                // other result code fails with 5.
                when {
                    resultCode == android.app.Activity.RESULT_OK && token != null -> callback.onSuccess(token)
                    resultCode == android.app.Activity.RESULT_CANCELED -> loginResult.value = Event(LoginResult(4, null))
                    else -> callback.onFailure()
                }
                return true
            }
        }
        return LoginHandler(callback, manager).also { facebookLoginHandler = it }
    }

    /**
     * Declared inner so it can reach loginState, loginResult and viewModelScope.
     */
    inner class ThirdPartyCallback(private val type: auth.LoginType) : SignInCallback {
        override fun onSuccess(token: String?) {
            // A null token is handled as a failure.
            if (token == null) return onFailure()
            // The login runs in viewModelScope and is cancelled if the model is cleared.
            viewModelScope.launch { loginWithThirdParty(type, token) }
        }

        override fun onFailure() {
            loginState.value = navigation.ScreenState.Error(5)
            loginResult.value = Event(LoginResult(5, null))
        }
    }

    /** Logs in with the provider's token; a user the backend does not know is signed up. */
    suspend fun loginWithThirdParty(type: auth.LoginType, token: String) {
        loginState.value = navigation.ScreenState.Loading
        try {
            // Only an HTTP 404 from the login triggers sign-up; any other HTTP error is rethrown
            // to the outer catch as code 1. For example, a 404 signs up and finishes through
            // completeSignup, returning before completeLogin, while a 401 becomes Error(1).
            val response = try {
                api.loginByThirdParty(LoginByThirdPartyRequest(type.provider, token))
            } catch (e: HttpException) {
                if (e.code() != 404) throw e
                // A failing sign-up is caught by the outer handler as code 1.
                AuthPolling.loginResponse = api.signUpByThirdParty(SignUpByThirdPartyRequest(type.provider, token))
                return completeSignup(type, "Landing")
            }
            // Stored before completeLogin, which reads it from AuthPolling.
            AuthPolling.loginResponse = response
            completeLogin(type, "Landing")
        } catch (e: Exception) {
            loginState.value = navigation.ScreenState.Error(1, e.message)
            loginResult.value = Event(LoginResult(1, e.message))
        }
    }

    /**
     * The landing's button choice; it is distinct from auth.LoginType, whose provider goes to the
     * backend.
     */
    enum class LoginType { EMAIL, FACEBOOK, GOOGLE }

    companion object {
        /** The Facebook sign-in's result extra: its access token. */
        const val FACEBOOK_TOKEN_EXTRA = "facebookAccessToken"

        /**
         * One key shared by the onboardingCompleted setter and isOnboardingCompleted.
         */
        private const val ONBOARDING_COMPLETED = "onboardingCompleted"

        /** True once the onboarding was completed on this device (the launcher then skips it). */
        @JvmStatic
        fun isOnboardingCompleted(): Boolean = AppSettingsModule.appsettings.getBoolean(ONBOARDING_COMPLETED, false)
    }

    /**
     * A Google handler has only a callback. A Facebook handler also holds the manager that reads
     * the activity result.
     */
    class LoginHandler(var callback: SignInCallback? = null, var callbackManager: CallbackManager? = null)

    interface SignInCallback {
        fun onSuccess(token: String?)
        fun onFailure()
    }

    interface CallbackManager {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean
    }
}
