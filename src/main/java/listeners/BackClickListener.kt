/*
 * Whatever the activity does on back, such as popping a fragment or finishing, also happens on
 * this tap.
 */
package listeners

import android.app.Activity
import android.view.View

/** A back arrow: the tap goes through the activity's back handling. */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
