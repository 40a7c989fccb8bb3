/*
 * Click handler for a screen's header back button.
 */
package base

import android.app.Activity
import android.view.View

/** Header back button of a screen: kind 0 goes back as the back key does. */
class BackClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 runs the activity's full back handling, and any other kind just finishes the
        // activity.
        when (kind) {
            0 -> @Suppress("DEPRECATION") activity.onBackPressed()
            else -> activity.finish()
        }
    }
}
