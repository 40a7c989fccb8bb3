package favorite

/** What a favourite tap reports: the entry (item) whose heart was tapped. */
typealias FavoriteChange = listing.BucketEntry
