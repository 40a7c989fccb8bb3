/*
 * Mutable and shared by reference; linkedMapOf keeps the filters in the order their keys were
 * first added.
 */
package app.filters

/** Paging and filter state of an item list: the page to load next (1 = first). */
class ListFilterState {
    var page: Int = 1

    /** Filters the user set (key to value). */
    val filters: MutableMap<String, String> = linkedMapOf()
}
