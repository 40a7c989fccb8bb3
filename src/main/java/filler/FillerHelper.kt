/*
 * Keeps one shared record, per filler type, of the item ids that scrolled off screen, in insertion
 * order and without duplicates. Views report detached entries, and refilling code reads the ids
 * back by type. Every access is synchronized on the single instance.
 */
package filler

import android.content.Context
import com.app.tgtg.model.remote.item.response.Item
import items.ListItem

/**
 * Remembers, per filler type (the kind of bucket), which items were shown and scrolled away, so a
 * bucket refilled later can tell what the user already saw.
 */
class FillerHelper private constructor() {
    private val seen = HashMap<String, LinkedHashSet<String>>()

    /** Records that [entry] left the screen in a bucket of [fillerType]. */
    @Synchronized
    fun onItemDetached(entry: Any?, fillerType: String?) {
        // Entries may come wrapped in a ListItem or bare; either way only an Item with an id is
        // recorded, and anything else is ignored.
        val item = (entry as? ListItem)?.item ?: entry
        val id = (item as? Item)?.information?.itemId ?: return
        // A null filler type is stored under the same key as an empty one, and an id seen again
        // keeps its first position.
        seen.getOrPut(fillerType ?: "") { LinkedHashSet() }.add(id)
    }

    /** The ids of the items already seen in buckets of [fillerType], in the order seen. */
    @Synchronized
    fun seenItems(fillerType: String?): List<String> = seen[fillerType ?: ""]?.toList() ?: emptyList()

    /**
     * clear empties the record for every type at once.
     */
    @Synchronized
    fun clear() = seen.clear()

    companion object {
        @Volatile
        private var instance: FillerHelper? = null

        // Double-checked creation: the volatile field makes a set instance visible to all threads,
        // and context is not used.
        @JvmStatic
        fun getInstance(context: Context): FillerHelper =
            instance ?: synchronized(this) { instance ?: FillerHelper().also { instance = it } }
    }
}
