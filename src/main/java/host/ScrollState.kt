/*
 * One-method contract that lets a tab turn its host's list scrolling off and on.
 */
package host

/**
 * A screen whose main list can be told to stop or resume scrolling (the main screen hosting the
 * tabs). The Discover tab hands it to its view model when it fetches buckets.
 */
interface ScrollState {
    fun setScrollEnabled(enabled: Boolean)
}
