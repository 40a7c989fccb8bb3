/*
 * Re-reads the newsletter switch from the view model only while returningFromSettings is set;
 * unlike RefreshNewsletterSwitch, it leaves the flag unchanged.
 */
package app.notifications

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class RefreshNewsletterSwitchOnReturn(
    private val activity: NotificationSettingsActivity
) : () -> Unit {

    override fun invoke() {
        if (activity.returningFromSettings) {
            activity.binding.newsletterSwitch.isChecked =
                activity.viewModel().newsletterEnabled(activity)
        }
    }
}
