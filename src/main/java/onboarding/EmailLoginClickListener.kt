package onboarding

import android.view.View
import com.app.tgtg.activities.login.LoginActivity

class EmailLoginClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.loginWith(OnboardingViewModel.LoginType.EMAIL)
    }
}
