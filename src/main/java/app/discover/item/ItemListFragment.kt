/*
 * Abstract base for the item-list tabs; on top of HiltFragment's behaviour, each subclass reports
 * its tab through destination.
 */
package app.discover.item

import app.ui.handlers.HiltFragment
import util.IntentExtras

/** Base of the item-list tabs (Favourites): view models from the DI graph; [destination] names the tab. */
abstract class ItemListFragment : HiltFragment() {
    abstract fun destination(): IntentExtras.Destination
}
