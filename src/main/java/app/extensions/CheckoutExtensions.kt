/*
 * A null-or-empty check for collections and a click listener that drops rapid repeat taps.
 */
package app.extensions

import android.os.SystemClock
import android.view.View

/** True when the collection exists and holds at least one element. */
fun hasItems(collection: Collection<*>?): Boolean = collection != null && collection.isNotEmpty()

/**
 * Click listener that ignores taps coming less than [intervalMs] after the previous accepted one,
 * so a double tap does not run the action twice.
 */
fun View.setOnSafeClickListener(intervalMs: Long = 600L, action: (View) -> Unit) {
    // Held in the listener's closure, one per call of this function. Starting at 0 lets the first
    // tap through, as elapsedRealtime counts from boot.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime keeps counting through sleep and wall-clock changes. Example with 600:
        // after a tap accepted at 10000, a tap at 10400 is ignored and one at 10650 runs; ignored
        // taps don't move lastClick.
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action(view)
        }
    }
}
