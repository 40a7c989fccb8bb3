/*
 * Namespaces the bottom-bar entries enum inside one object, so callers write
 * Navigation.NavigationItem.
 */
package app.common

/** The main screen's bottom-bar entries. */
object Navigation {
    enum class NavigationItem { DISCOVER, FAVORITES, MORE }
}
