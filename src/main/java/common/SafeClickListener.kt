/*
 * Debounces clicks by comparing monotonic timestamps.
 */
package common

import android.os.SystemClock
import android.view.View

/** A click listener that ignores taps coming within [interval] ms of the last one (double taps). */
class SafeClickListener(private val interval: Long = 1000L, private val action: (View) -> Unit) : View.OnClickListener {
    constructor(action: (View) -> Unit) : this(1000L, action)

    /** The time of the last handled tap; null before the first (which always goes through). */
    private var lastClick: Long? = null

    override fun onClick(v: View) {
        // elapsedRealtime is not affected by changes to the wall clock.
        val now = SystemClock.elapsedRealtime()
        // Example with 1000 ms: a tap is handled at 5000. A tap at 5600 is dropped without moving
        // lastClick, so a tap at 6000 goes through.
        lastClick?.let { if (now - it < interval) return }
        lastClick = now
        action(v)
    }
}
