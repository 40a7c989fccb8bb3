package listing

/** One entry of a Discover bucket or item list: an item, or a header row. */
interface BucketEntry
