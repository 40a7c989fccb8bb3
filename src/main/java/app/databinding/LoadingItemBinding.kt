/*
 * Inflates the loading row unattached and, when asked and a parent is given, adds it to that
 * parent, so root is always the row itself. With a null parent, attachToParent is ignored.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.R

/** The loading row at the end of a paged list (layout recycler_item_loading). */
class LoadingItemBinding(val root: View) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LoadingItemBinding {
            val view = inflater.inflate(R.layout.recycler_item_loading, parent, false)
            if (attachToParent) parent?.addView(view)
            return LoadingItemBinding(view)
        }
    }
}
