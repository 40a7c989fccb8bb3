package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import entries.ItemEntry

/**
 * The rows of the order screen: one per item of the order, showing its store and, while
 * [showDetails] is on, the item's name too. A change of [showDetails] applies at the next bind.
 */
class OrderAdapter(items: MutableList<ItemEntry> = ArrayList()) : OrderAdapterBase(null, items) {

    @JvmField
    var showDetails: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowHolder(TextView(parent.context))

    inner class RowHolder(private val view: TextView) : ViewHolderBase(view, null) {
        override fun bind(`object`: Any?) {
            val item = (`object` as? ItemEntry)?.item
            val store = item?.store?.storeNameAndBranch.orEmpty()
            val name = item?.information?.name
            view.text = if (showDetails && name != null) "$store\n$name" else store
        }
    }
}
