/*
 * Resolves a colour resource through the context and sets it as the window's status bar colour.
 */
package ui

import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat

/** Colours the status bar with the colour resource [colorRes]. */
fun Window.setStatusBarColor(context: Context, colorRes: Int) {
    statusBarColor = ContextCompat.getColor(context, colorRes)
}
