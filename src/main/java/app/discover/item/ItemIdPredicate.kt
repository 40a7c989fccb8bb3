package app.discover.item

import com.app.tgtg.model.remote.item.response.Item
import entries.ItemEntry

/**
 * Check whether this [Item] equals an [ItemEntry] by comparing their itemIds
 **/
class ItemIdPredicate(private val item: Item) : (Any?) -> Boolean {
    /**
     * A null entry, or one without an item, yields a null id.
     */
    override fun invoke(entry: Any?): Boolean {
        val entryItemId = (entry as ItemEntry?)?.item?.information?.itemId
        return entryItemId == item.information.itemId
    }
}
