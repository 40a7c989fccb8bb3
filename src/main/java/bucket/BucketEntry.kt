package bucket

/** The same entry type as listing.BucketEntry. */
typealias BucketEntry = listing.BucketEntry
