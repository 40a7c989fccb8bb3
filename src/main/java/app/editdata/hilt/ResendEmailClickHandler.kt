/*
 * Handles a click by resending the verification email in a coroutine started on the activity, with
 * the in-progress flag set meanwhile; success shows a confirmation dialog, any exception a generic
 * error toast.
 */
package app.editdata.hilt

import app.analytics.AnalyticsEvent
import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import app.rating.AlertDialogBuilder
import kotlinx.coroutines.launch

internal class ResendEmailClickHandler(
    private val activity: EditDataActivity,
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.prepareResend()

        activity.setResendInProgress(true)
        activity.launch {
            try {
                activity.viewModel().userRepository.resendVerificationEmail()
                // The flag is cleared on both outcomes before any message is shown.
                activity.setResendInProgress(false)
                AlertDialogBuilder(activity).apply {
                    setTitle(R.string.profile_verify_email_popup_title)
                    setMessage(R.string.profile_verify_email_popup_description)
                    setPositiveButton(R.string.profile_verify_email_popup_btn_text)
                    show()
                }
            } catch (e: Exception) {
                activity.setResendInProgress(false)
                Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
        }

        // Tracking and finishResend run as soon as the coroutine is launched, without waiting for
        // the request to finish.
        activity.viewModel().analytics.track(AnalyticsEvent.ACTION_RESEND_VERIFICATION_EMAIL)

        activity.finishResend()
    }
}
