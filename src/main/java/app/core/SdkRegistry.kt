/*
 * A process-wide singleton holding one untyped cached object; @Volatile makes a write on one
 * thread visible to reads on others.
 */
package app.core

/**
 * Holds what the app built for the current server (cleared when the debug switcher picks another
 * server, so it is built again).
 */
class SdkRegistry private constructor() {

    @Volatile
    var cached: Any? = null

    companion object {
        @JvmStatic
        val instance = SdkRegistry()
    }
}
