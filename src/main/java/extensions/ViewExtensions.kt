/*
 * Sets a click listener from either a listener or a lambda with no arguments.
 */
package extensions

import android.view.View

fun View.setClickAction(action: View.OnClickListener) {
    setOnClickListener(action)
}

fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
