/*
 * Replaces a closing screen with MainActivity. The main screen is started before finish, while the
 * activity is still alive to launch it.
 */
package routing

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.main.MainActivity

/** Leaving screens that may be the task's first (opened from a link or notification). */
object ActivityNavigator {

    /** Closes [activity], opening the main screen first so the app does not simply end. */
    @JvmStatic
    fun closeTaskRoot(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }
}
