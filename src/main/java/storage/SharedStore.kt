/*
 * Holds one eagerly created SharedStore, which Java reads as a static field.
 */
package storage

/**
 * State shared by the account screens.
 */
class SharedStore {
    companion object {
        @JvmField
        var instance: SharedStore? = SharedStore()
    }
}
