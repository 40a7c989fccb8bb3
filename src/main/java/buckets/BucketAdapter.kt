package buckets

/** The Discover bucket list adapter (lists.DiscoverAdapter). */
typealias BucketAdapter = lists.DiscoverAdapter
