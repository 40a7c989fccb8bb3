/*
 * Records the Google choice and opens the Google sign-in screen for a result.
 */
package onboarding

import android.view.View
import com.app.tgtg.activities.login.LoginActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

/**
 * The Google button's click action: starts the Google sign-in for request 4321; the account comes
 * back to the view model's googleLoginHandler through LoginActivity.onActivityResult.
 */
class GoogleLoginClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.loginWith(OnboardingViewModel.LoginType.GOOGLE)
        // The handler must exist before the sign-in activity returns, because the result is routed
        // to it. The returned handler is kept only through the view model field.
        activity.viewModel.startGoogleLogin()
        activity.startActivityForResult(SignInHubActivity.signInIntent(activity), LoginActivity.REQUEST_CODE)
    }
}
