/*
 * Enums whose constants travel between screens as serializable intent extras; a Destination of
 * FAVORITES under the DESTINATION key opens the main screen on Favorites.
 */
package util

/**
 * Names passed between screens: where a screen was opened from ([Source]), which main tab or
 * screen to go to (extra DESTINATION, [Destination]) and what to do there (extra ACTION, [Action]).
 */
object IntentExtras {
    enum class Source { DISCOVER, FAVORITES, MORE, PURCHASE_COMPLETE }

    enum class Destination { DISCOVER, FAVORITES, MORE, DEFAULT }

    enum class Action { NONE, USE_VOUCHER }
}
