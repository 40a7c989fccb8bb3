package entries

import com.app.tgtg.model.remote.item.response.Item

/** A row of an item list: the item it shows (null for a loading row). */
open class ItemEntry(var item: Item? = null)
