package filters

/**
 * The item filters the user chose.
 */
class FilterState {
    companion object {
        @JvmField
        var instance: FilterState? = FilterState()
    }
}
