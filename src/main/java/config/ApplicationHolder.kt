/*
 * Single shared holder for the Application; application stays null until some caller sets it.
 */
package config

import android.app.Application

/**
 * Holds the application for code that builds configuration objects outside a component.
 */
class ApplicationHolder private constructor() {

    var application: Application? = null

    companion object {
        @JvmStatic
        val instance = ApplicationHolder()
    }
}
