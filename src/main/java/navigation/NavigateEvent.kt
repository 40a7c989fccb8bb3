/*
 * Describes a navigation step as a ScreenState and turns it into an Intent. finishAll, forResult
 * and backwards are carried for whichever screen performs the step; they are not read here.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Go to [target]; [clearTop] / [newTask] start it as a new root, [finishAll] closes the screens
 * beneath afterwards.
 */
class NavigateEvent @JvmOverloads constructor(
    val target: Class<*>,
    val clearTop: Boolean = false,
    val newTask: Boolean = false,
    @JvmField val finishAll: Boolean = false,
    val extras: Bundle? = null
) : ScreenState() {

    /** The next screen is started for a result, which comes back to the starting screen. */
    @JvmField
    var forResult: Boolean = false

    /** Going back (the screen slides out the other way). */
    @JvmField
    var backwards: Boolean = false

    fun createIntent(context: Context): Intent = Intent(context, target).apply {
        if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK takes effect only together with NEW_TASK, which is why both flags are added.
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The qualified this is needed because, inside apply, a bare extras would resolve to the
        // Intent's own extras.
        this@NavigateEvent.extras?.let { putExtras(it) }
    }
}
