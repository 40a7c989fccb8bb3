/*
 * Backs the click bindings of one store card and reports every change through ItemChangedCallback.
 */
package app.discover.item

import app.databinding.BaseStoreCardBinding
import com.app.tgtg.model.remote.item.response.Item

/**
 * One store card's actions: a card tap opens the item; a heart tap flips the heart at once and
 * reports the item with its new favourite state.
 */
class ItemRowModel(val item: Item, val binding: BaseStoreCardBinding, val callback: ItemChangedCallback) {
    fun onItemClick() {
        callback.openItemDetails(item)
    }

    fun onFavoriteClick() {
        // copy leaves item itself untouched; the heart and the callback both get the flipped copy.
        val changed = item.copy(favorite = !item.favorite)
        binding.favIcon.setFavorite(changed.favorite, true)
        callback.onFavoriteChanged(changed)
    }
}
