package feed

import items.ListItem

/** An item shown as a large card in a feed-style bucket. */
data class FeedItem(override val item: Any?) : ListItem
