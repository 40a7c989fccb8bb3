/*
 * Java-callable helpers that keep no state: varargs to lists, findViewById lookups with or without
 * a type, a fade-in, a one-shot layout callback and click wiring.
 */
package util

import android.view.View
import android.view.ViewTreeObserver

/** List and view-list helpers: building lists, finding children, showing rows, one-shot layout callbacks. */
object ListUtils {

    @JvmStatic
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun asList(vararg views: View): List<View> = views.toList()

    /** The view with [id] inside [root] (root included), or null. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = root.findViewById(id)

    @JvmStatic
    fun <T : View> findChildView(root: View, id: Int): T? = root.findViewById(id)

    /** Makes the views visible and fades them in. */
    @JvmStatic
    fun revealViews(views: List<View>) {
        for (view in views) {
            // Alpha drops to 0 before the view turns visible, so it first appears transparent and
            // the 250 ms animation brings it to full opacity.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(250L)
        }
    }

    /** Runs [action] once, after the next layout pass of [view]. */
    @JvmStatic
    fun runOnLayout(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the action run only once, even if the action
                // itself causes another layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
        view.requestLayout()
    }

    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
