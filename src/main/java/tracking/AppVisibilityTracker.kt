/*
 * A process-wide counter that only onAppVisible can raise; it starts again at 0 with each process.
 */
package tracking

/**
 * Counts how often the app came to the foreground in this process.
 */
object AppVisibilityTracker {

    @JvmStatic
    var visibleCount = 0
        private set

    @JvmStatic
    fun onAppVisible() {
        visibleCount++
    }
}
