/*
 * A one-way switch: the setter is private, and enable() can only turn tracking on.
 */
package analytics

/**
 * Switch for event tracking; events are recorded only after enable().
 */
object AnalyticsManager {

    @JvmStatic
    var enabled = false
        private set

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
