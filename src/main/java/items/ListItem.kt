/*
 * A common contract, so rows of different kinds expose the object they show.
 */
package items

/** An entry of a Discover bucket's item list; [item] is what it shows (an Item for item rows). */
interface ListItem {
    val item: Any?
}
