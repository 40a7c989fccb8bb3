/*
 * Saves a newsletter switch change through the settings activity's view model. It marks the
 * re-opt-in prompt as seen for this user and calls the newsletter toggle only when the stored
 * preference differs. It then stores the new value and pushes the user through userRepository.
 */
package app.notifications

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import config.AppConfig
import settings.UserSettings.usersettings

class NewsletterSwitchUpdate(
    private val activity: NotificationSettingsActivity,
    private val enabled: Boolean
) {
    suspend fun update() {
        activity.viewModel().run {
            // Mark the e-mail re-opt-in prompt as seen for the current user
            val userId = AppConfig.instance.user().userId
            usersettings.edit().putBoolean(userId + "_reOptInEmailSeen", true).apply()

            if (appConfig.user().wantsNewsletter() != enabled) {
                settingsService.toggleNewsletterSetting(enabled)
            }

            appConfig.user().setWantsNewsletter(enabled)
            userRepository.updateUser(appConfig.user())
        }
    }
}
