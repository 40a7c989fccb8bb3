package listing

/** A bucket's header row: the title shown above its items. */
open class BucketHeader(val title: String? = null) : BucketEntry
