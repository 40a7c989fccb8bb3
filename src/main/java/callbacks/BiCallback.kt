/*
 * Implemented by tap handlers; BucketItemAdapter passes the raw entry and its hosting view.
 */
package callbacks

/** A tap on an entry of a list, with the list view it sits in. */
interface BiCallback {
    fun onItemClick(bucket: Any, subItemAdapter: Any)
}
