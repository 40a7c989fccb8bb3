package app.discover.item

import com.app.tgtg.model.remote.item.response.Item

/** What an item row reports: a tap on the card, and a tap on its heart (with the new state). */
interface ItemChangedCallback {
    fun openItemDetails(itemData: Item)
    fun onFavoriteChanged(itemData: Item)
}

/** The actions of a list screen of items (Favourites). */
interface ItemActions : ItemChangedCallback
