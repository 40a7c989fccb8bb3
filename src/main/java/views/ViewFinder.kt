/*
 * Delegates to ViewBindings.findChildViewById typed as View, giving null when no matching view is
 * found.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The layout lookup of the view bindings (ViewBindings.findChildViewById), untyped. */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
