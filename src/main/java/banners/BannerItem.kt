/*
 * A row that builds a padded TextView once and sets its text and left icon on every bind.
 */
package banners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ItemAdapter

/** A banner row in a list: a text with an optional icon on its left ([iconRes] -1 for none). */
class BannerItem(val text: String, val iconRes: Int) : ItemAdapter.Row {

    override fun createView(parent: ViewGroup): View {
        val view = TextView(parent.context)
        // 16 dp in pixels. At density 2.0 this is 32 px, with 16 px between icon and text.
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        view.compoundDrawablePadding = pad / 2
        return view
    }

    override fun bind(view: View) {
        val textView = view as TextView
        textView.text = text
        // Id 0 removes the icon, so -1 or any other non-positive value clears a recycled row's old
        // icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(if (iconRes > 0) iconRes else 0, 0, 0, 0)
    }
}
