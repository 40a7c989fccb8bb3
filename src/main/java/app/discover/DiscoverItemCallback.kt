/*
 * Turns a click on a Discover entry into navigation. For an ItemRow or FeedItem wrapping an Item,
 * it opens the item's detail screen under the "discover" tab with the list's display type, then
 * replaces the view model's search callback.
 */
package app.discover

import callbacks.BiCallback
import com.app.tgtg.model.remote.item.response.Item
import feed.FeedItem
import items.ItemListView
import items.ItemRow
import items.ListItem
import navigation.ItemDetailLauncher
import search.DiscoverSearchCallback

class DiscoverItemCallback(private val fragment: DiscoverFragment) : BiCallback {

  override fun onItemClick(bucket: Any, subItemAdapter: Any) {
    val itemEntity = bucket as ListItem
    val itemListView = subItemAdapter as ItemListView

    if ((itemEntity is ItemRow || itemEntity is FeedItem) && itemEntity.item is Item) {

      val displayType = itemListView.displayType
      val item = itemEntity.item as Item

      // Without an item id no detail screen opens, but the search callback below is still
      // replaced.
      if (item.information.itemId != null) {
        val tabName = "discover"
        ItemDetailLauncher.launch(
          fragment.requireActivity(),
          item.information.itemId.toString(),
          null,
          tabName,
          displayType
        )
      }
      fragment.viewModel.run {
        this.searchCallback = DiscoverSearchCallback(this, itemEntity, fragment.searchListener, 0)
      }
    }
  }
}
