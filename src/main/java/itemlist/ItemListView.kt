package itemlist

/** The same list view type as items.ItemListView. */
typealias ItemListView = items.ItemListView
