/*
 * Callback contract that lets a host update itself when favourites run out.
 */
package app

/** A host told whether the user has any favourites left. */
interface ItemListener {
    fun setHasFavorites(hasFavorites: Boolean)
}
