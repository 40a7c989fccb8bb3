/*
 * Leaves the order list for the main screen. It starts MainActivity on the DISCOVER destination
 * with no action, filter or token, and plays a right-to-left slide. It then calls finishAffinity,
 * which finishes this activity and the ones below it in the task that share its affinity.
 */
package app.orderlist

import android.content.Intent
import android.os.Parcelable
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import util.IntentExtras

class OpenMainActivityAction(private val activity: OrderListActivity) : () -> Unit {
    override fun invoke() {
        val destination = IntentExtras.Destination.DISCOVER
        val action = IntentExtras.Action.NONE
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra("DESTINATION", destination)
            .putExtra("ACTION", action)
            .putExtra("FILTER", null as Parcelable?)
            .putExtra("TOKEN", null as String?)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
        activity.finishAffinity()
    }
}
