/*
 * Click handlers for the profile screen's rows, each holding the ProfileActivity it acts on. The
 * four edit rows pass a field to ProfileActivity.openEditData. The settings rows start another
 * screen through a shared helper that also applies a right-to-left slide. Logout clears the stored
 * session and replaces the whole task with the login screen.
 */
package activity

import android.content.Intent
import android.view.View
import app.editdata.hilt.EditField
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import config.AppConfig

/** Profile row: edit the name. */
class NameClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = ProfileActivity.openEditData(activity, EditField.NAME)
}

/** Profile row: edit the e-mail address. */
class EmailClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = ProfileActivity.openEditData(activity, EditField.EMAIL)
}

/** Profile row: edit the phone number. */
class PhoneClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = ProfileActivity.openEditData(activity, EditField.PHONE)
}

/** Profile row: change the country. */
class CountryClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = ProfileActivity.openEditData(activity, EditField.COUNTRY)
}

/**
 * Starts target with an explicit intent from the profile screen, then sets the slide transition,
 * which has to follow startActivity to apply to that start.
 */
private fun ProfileActivity.open(target: Class<*>) {
    startActivity(Intent(this, target))
    overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
}

/** Profile row: notification settings. */
class NotificationClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.open(NotificationSettingsActivity::class.java)
}

/** Profile row: the unlocked (hidden) stores. */
class UnlockedStoresClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.open(HiddenStoresActivity::class.java)
}

/** Profile row: privacy. */
class PrivacyClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.open(PrivacyActivity::class.java)
}

/** Profile row: log out — the session is cleared and the login landing opens on its own task. */
class LogoutClickListener(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Tokens are cleared and the stored user is replaced by an empty UserData before leaving,
        // so the login screen starts with no session.
        AppConfig.instance.setTokens(null, null)
        AppConfig.instance.setUser(com.app.tgtg.model.remote.UserData())
        // NEW_TASK together with CLEAR_TASK removes every existing activity of the task, so back
        // from login cannot return to the profile.
        activity.startActivity(
            Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
