/*
 * Click handler for a popup: it logs a change-email analytics event, dismisses the popup, then
 * goes back from the email code screen.
 */
package o4

import android.view.View
import android.widget.PopupWindow
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import analytics.Analytics
import app.analytics.AnalyticsEvent

class ChangeEmailPopupClickListener(private val window: PopupWindow,
                                    private val activity: EmailCodeAccessActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Analytics.instance.track(AnalyticsEvent.ACTION_LOGIN_POLLING_CHANGE_EMAIL)
        window.dismiss()
        activity.onBackPressed()
    }
}
