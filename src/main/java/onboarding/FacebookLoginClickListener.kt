/*
 * Records the Facebook choice and starts the Facebook sign-in activity for a result.
 */
package onboarding

import android.view.View
import com.app.tgtg.activities.login.LoginActivity
import com.facebook.FacebookActivity

/**
 * The Facebook button: starts the Facebook sign-in; its result reaches the view model's
 * facebookLoginHandler through LoginActivity.onActivityResult.
 */
class FacebookLoginClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.loginWith(OnboardingViewModel.LoginType.FACEBOOK)
        // The handler is created before the sign-in starts and uses the same request code, so the
        // returning result is recognised rather than ignored.
        activity.viewModel.startFacebookLogin(FacebookActivity.REQUEST_CODE)
        activity.startActivityForResult(FacebookActivity.loginIntent(activity), FacebookActivity.REQUEST_CODE)
    }
}
