/*
 * Handles the e-mail button on the login landing: it records EMAIL as the chosen method and opens
 * EmailAccessActivity above the landing, which stays on the back stack.
 */
package onboarding

import android.content.Intent
import android.view.View
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity

/** The e-mail button: opens the e-mail login. */
class EmailLoginClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.loginWith(OnboardingViewModel.LoginType.EMAIL)
        activity.startActivity(Intent(activity, EmailAccessActivity::class.java))
    }
}
