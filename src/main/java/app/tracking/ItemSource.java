/*
 * The constant's name() is the Source value that ItemTracker sends.
 */
package app.tracking;

/** Where an item was viewed from (sent with the item-view event). */
public enum ItemSource {
    DISCOVER,
    FAVORITES,
    MAP,
    DETAIL
}
