/*
 * An ItemAdapter row built in code as a padded TextView; a missing store or item name is left out
 * together with its separator.
 */
package items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ItemAdapter
import com.app.tgtg.model.remote.item.response.Item
import upsell.UpsellClickListener

/** An upsell row: the store and item name; a tap opens the item. */
class UpsellItem(val item: Item, val listener: UpsellClickListener) : ItemAdapter.Row {

    override fun createView(parent: ViewGroup): View {
        val text = TextView(parent.context)
        // 16 dp in pixels: for example, at density 2.0 the sides get 32 px and the top and bottom
        // 16 px.
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad / 2, pad, pad / 2)
        return text
    }

    override fun bind(view: View) {
        (view as TextView).text = listOfNotNull(item.store.storeName, item.information.name).joinToString(" · ")
        // Set on every bind, so a recycled view opens this row's item.
        view.setOnClickListener { listener.onItemClick(item) }
    }
}
