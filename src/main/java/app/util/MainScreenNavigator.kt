/*
 * Collects the target tab and the origin while a flow runs. navigate then builds one intent to
 * MainActivity carrying both and finishes the calling activity. setNextDestination may be called
 * any number of times; only the last value before navigate counts.
 */
package app.util

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.main.MainActivity

/**
 * Where to go after a flow ends: the main screen at [nextDestination] (a main tab; DEFAULT and
 * anything else mean Discover), told where the user came from ([cameFrom]).
 */
class MainScreenNavigator(private val activity: Activity) {
    @JvmField
    var cameFrom: util.IntentExtras.Source? = null

    private var destination: util.IntentExtras.Destination = util.IntentExtras.Destination.DEFAULT

    fun setNextDestination(destination: util.IntentExtras.Destination) {
        this.destination = destination
    }

    /** Opens the main screen on the destination's tab, above nothing else, and closes this screen. */
    fun navigate() {
        // Example: DEFAULT becomes DISCOVER, while DISCOVER or any other destination passes
        // through unchanged.
        val target = if (destination == util.IntentExtras.Destination.DEFAULT)
            util.IntentExtras.Destination.DISCOVER else destination
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_DESTINATION, target)
            .putExtra(MainActivity.EXTRA_ACTION, util.IntentExtras.Action.NONE)
            .putExtra(EXTRA_SOURCE, cameFrom)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        const val EXTRA_SOURCE = "SOURCE"
    }
}
