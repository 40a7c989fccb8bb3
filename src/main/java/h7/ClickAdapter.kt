/*
 * Adapts a Kotlin lambda to View.OnClickListener.
 */
package h7

import android.view.View

/** A click listener running a lambda with the tapped view. */
class ClickAdapter(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action(v)
}
