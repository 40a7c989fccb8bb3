/*
 * A deferred action from the Discover screen: running it passes the stored entry to the listener
 * when that is a one-argument function, and otherwise does nothing.
 */
package search

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import items.ListItem

/**
 * What tapping an item in Discover leaves for a later search: the entry tapped and the listener to
 * tell. Running it hands the entry to the listener, when that is a function of the entry.
 */
class DiscoverSearchCallback(
    val viewModel: DiscoverViewModel,
    val entry: ListItem,
    val listener: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Generic types are erased, so the cast checks only that the listener is a one-argument
        // function.
        @Suppress("UNCHECKED_CAST")
        (listener as? (ListItem) -> Unit)?.invoke(entry)
    }
}
