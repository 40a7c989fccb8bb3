/*
 * Clears the returning-from-settings flag, then always sets the newsletter switch from the view
 * model's newsletterEnabled result.
 */
package app.notifications

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class RefreshNewsletterSwitch(
    private val activity: NotificationSettingsActivity
) : () -> Unit {

    override fun invoke() {
        activity.returningFromSettings = false
        activity.binding.newsletterSwitch.isChecked = activity.viewModel().newsletterEnabled(activity)
    }
}
