package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.OnboardingEvents
import events.Event
import results.LoginResult

/**
 * Shared by the login screens and the onboarding pager. [locationEnabled] is the location state
 * when the model was created.
 */
class OnboardingViewModel(val locationEnabled: Boolean) : ViewModel() {

    /** Creates the model with the location state captured by the caller. */
    class OnboardingViewModelState(private val locationEnabled: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OnboardingViewModel(locationEnabled) as T
    }

    private val onboardingEvents = MutableLiveData<OnboardingEvents>()

    /** Results for the onboarding pager: TriggerAuthConsumed or DismissOnboarding. */
    val events: LiveData<OnboardingEvents>
        get() = onboardingEvents

    var onboardingCompleted = false
        private set

    /** TriggerAuth is answered with TriggerAuthConsumed; other events are passed on as they are. */
    fun sendAction(event: OnboardingEvents) {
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

    /** The login method the user picked on the landing. */
    val loginState = MutableLiveData<LoginType>()

    fun loginWith(type: LoginType) {
        loginState.value = type
    }

    enum class LoginType { EMAIL, FACEBOOK, GOOGLE }

    class LoginHandler(var callback: SignInCallback? = null, var callbackManager: CallbackManager? = null)

    interface SignInCallback {
        fun onSuccess(token: String?)
        fun onFailure()
    }

    interface CallbackManager {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean
    }
}
