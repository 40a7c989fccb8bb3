/*
 * Handles the title tap of a Discover bucket by picking one of two shared click listeners from the
 * bucket's display type.
 */
package header

import app.discover.ClickListener
import app.discover.DiscoverFragment
import buckets.BucketItemView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * A tap on a Discover bucket's title ([kind] 2): the PREFERENCES bucket opens the recommendation
 * preferences; other titles do nothing.
 */
class BucketHeaderHandler(private val fragment: DiscoverFragment, private val kind: Int) : (BucketItemView, DiscoverBucket) -> Unit {
    override fun invoke(view: BucketItemView, bucket: DiscoverBucket) {
        // This is an exact, case-sensitive match, so a null or differently cased display type goes
        // to NO_OP.
        if (bucket.displayType == "PREFERENCES") {
            ClickListener.OPEN_RECOMMENDATIONS.onClick(view)
        } else {
            ClickListener.NO_OP.onClick(view)
        }
    }
}
