/*
 * Single debug logger created when the companion initialises; log writes at debug level under the
 * tag App.
 */
package app.logging

import android.util.Log

/** The app's debug log. */
class AppLogger private constructor() {
    fun log(message: String) {
        Log.d("App", message)
    }

    companion object {
        @JvmStatic
        val instance = AppLogger()
    }
}
