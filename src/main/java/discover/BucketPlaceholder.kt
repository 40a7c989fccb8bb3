package discover

/** The placeholder row Discover shows while its buckets load. */
class BucketPlaceholder
