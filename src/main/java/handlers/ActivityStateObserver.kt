/*
 * Reacts to each ScreenState a login screen's LiveData emits: it shows or hides a loading view and
 * starts the next activity.
 */
package handlers

import android.view.View
import androidx.lifecycle.Observer
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import navigation.ScreenState
import navigation.NavigateEvent

/**
 * Shared login-state observer; kind selects the screen. Kind 2 (the e-mail screen): the loading
 * view goes once the state is not Loading; a NavigateEvent opens the next screen.
 */
class ActivityStateObserver(val target: Any, val kind: Int) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        when (kind) {
            else -> {
                val activity = target as EmailAccessActivity
                // While the activity has no binding, the state is dropped and neither the loading
                // view nor navigation is touched.
                val binding = activity.binding ?: return
                binding.loading.visibility = if (value is ScreenState.Loading) View.VISIBLE else View.GONE
                // The terms (for a new address) answer EmailAccessActivity.onActivityResult.
                if (value is NavigateEvent && value.forResult) {
                    activity.startActivityForResult(value.createIntent(activity), TermsAccessActivity.REQUEST_CODE)
                } else if (value is NavigateEvent) {
                    // Navigation that needs no result starts the next screen, and this activity
                    // gets nothing back.
                    activity.startActivity(value.createIntent(activity))
                }
            }
        }
    }
}
