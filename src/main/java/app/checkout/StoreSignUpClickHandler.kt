/*
 * A click handler shared through a target object and a kind code; kind 1 casts the target to the
 * More tab fragment and starts the store sign-up activity with a slide. Every other kind does
 * nothing.
 */
package app.checkout

import android.content.Intent
import android.view.View
import app.morestuff.MoreStuffFragment
import com.app.tgtg.R
import com.app.tgtg.activities.storesignup.StoreSignupActivity

/** Kind 1: the More tab's store sign-up block opens the store sign-up screen. */
class StoreSignUpClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = (target as MoreStuffFragment).requireActivity()
                activity.startActivity(Intent(activity, StoreSignupActivity::class.java))
                // Called right after startActivity so that this slide replaces the default
                // transition for this launch.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }
}
