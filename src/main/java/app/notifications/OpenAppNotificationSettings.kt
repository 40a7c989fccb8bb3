/*
 * Opens the system notification settings page for this app from the notification settings screen.
 */
package app.notifications

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class OpenAppNotificationSettings(
    private val activity: NotificationSettingsActivity
) : () -> Unit {

    override fun invoke() {
        // The flag is set before leaving the screen, so the switch is re-read on return.
        activity.returningFromSettings = true

        val intent = Intent()

        // Above API 25 the public action constant and package extra are used; older releases get
        // the same action as a literal string, with app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }

        activity.startActivity(intent)
    }
}
