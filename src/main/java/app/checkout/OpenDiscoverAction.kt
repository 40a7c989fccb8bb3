/*
 * Leaves checkout for the discover screen by starting MainActivity with the DISCOVER destination,
 * no action and null filter and token extras. It then plays a right-to-left slide and finishes the
 * task's activities.
 */
package app.checkout

import android.content.Intent
import android.os.Parcelable
import util.IntentExtras as MainNavigation
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity

class OpenDiscoverAction(val paymentFragment: PaymentFragment) : () -> kotlin.Unit {
    override fun invoke() {
        val activity = paymentFragment.requireActivity()
        val action = MainNavigation.Action.NONE
        val destination = MainNavigation.Destination.DISCOVER
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("DESTINATION", destination)
                .putExtra("ACTION", action)
                .putExtra("FILTER", null as Parcelable?)
                .putExtra("TOKEN", null as String?)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // does not return to checkout.
        activity.finishAffinity()
    }
}
