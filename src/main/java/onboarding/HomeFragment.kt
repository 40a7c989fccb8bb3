package onboarding

import android.view.View
import com.app.tgtg.activities.login.LoginActivity

/**
 * The Google button's click action.
 */
class HomeFragment(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.loginWith(OnboardingViewModel.LoginType.GOOGLE)
    }
}
