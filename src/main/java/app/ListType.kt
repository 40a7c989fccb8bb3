package app

/** Which list an item was seen in (for impressions). */
enum class ListType { FAVORITE_LIST, DISCOVER_LIST, SEARCH_LIST }
