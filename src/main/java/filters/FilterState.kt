/*
 * Holds the user's search text and named filters; isFiltered turns true once any filter is set,
 * isSearching once the text is non-empty, and one shared instance lives in the companion.
 */
package filters

/**
 * The item filters the user chose.
 */
class FilterState {
    /** The text searched for; null or empty when not searching. */
    var searchText: String? = null

    /** The chosen filters by name; empty when nothing is filtered. */
    val selected: MutableMap<String, Any> = mutableMapOf()

    fun isFiltered(): Boolean = selected.isNotEmpty()

    fun isSearching(): Boolean = !searchText.isNullOrEmpty()

    companion object {
        @JvmField
        var instance: FilterState? = FilterState()
    }
}
