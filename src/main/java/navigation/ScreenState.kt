/*
 * Subclasses must be declared in this package and module; Error carries a numeric code.
 */
package navigation

/**
 * A screen's state: still working, failed, or done and moving on to another screen.
 */
sealed class ScreenState {
    object Loading : ScreenState()
    class Error(val code: Int, val message: String? = null) : ScreenState()
}
