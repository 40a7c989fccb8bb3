/*
 * Lets code learn which bucket display type a list view shows.
 */
package items

/** A view listing a bucket's items; [displayType] is the bucket's display type. */
interface ItemListView {
    val displayType: String?
}
