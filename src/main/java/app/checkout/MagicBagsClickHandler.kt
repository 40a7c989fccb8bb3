/*
 * Handles a More-tab click for kind 4 by starting the order list activity from the fragment's
 * activity, with a right-to-left slide; any other kind is ignored.
 */
package app.checkout

import android.content.Intent
import android.view.View
import app.morestuff.MoreStuffFragment
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

/** Kind 4: the More tab's "bags saved" entry opens the order history. */
class MagicBagsClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                // requireActivity throws if the fragment is detached when the click arrives.
                val activity = (target as MoreStuffFragment).requireActivity()
                activity.startActivity(Intent(activity, OrderListActivity::class.java))
                // The transition applies to the startActivity just before it, so it must come
                // straight after that call.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }
}
