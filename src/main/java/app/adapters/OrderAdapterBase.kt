/*
 * Shared base for paged order lists, where rows holds the orders plus at most one null entry used
 * as the loading row. addLoadingItem, updateItems and removeLoadingItem edit rows and send the
 * matching RecyclerView notices. Binding and recycling are handed to ViewHolderBase holders.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.Order

/**
 * Base of the order list adapter: the rows are orders; a null row is the loading row shown at the
 * end while the next page loads (view type 0, the others [ORDER_VIEW_TYPE]).
 */
abstract class OrderAdapterBase(val callback: AdapterCallback?, orders: List<Order?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown, in order: the list handed in when it is mutable (the subclass patches its rows through it). */
    @Suppress("UNCHECKED_CAST")
    val rows: MutableList<Order?> = orders as? MutableList<Order?> ?: ArrayList(orders.orEmpty())

    override fun getItemViewType(position: Int): Int = if (rows[position] == null) 0 else ORDER_VIEW_TYPE

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolderBase)?.bind(rows[position])
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolderBase)?.unbind()
        super.onViewRecycled(holder)
    }

    /** Appends a page of orders (after the loading row is taken away). */
    fun updateItems(list: List<Order?>) {
        removeLoadingItem()
        // start is taken after the loading row is removed, so with 10 orders and a page of 5 the
        // notice is an insert at 10 of 5 rows.
        val start = rows.size
        rows.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Shows the loading row at the end (once). */
    fun addLoadingItem() {
        // Returns early only when the last row is already the loading row; an empty list still
        // gets one and becomes [null].
        if (rows.lastOrNull() == null && rows.isNotEmpty()) return
        rows.add(null)
        notifyItemInserted(rows.size - 1)
    }

    /** Takes the loading row away, if shown. */
    fun removeLoadingItem() {
        // Searches from the end, so each call removes only the last null row.
        val index = rows.indexOfLast { it == null }
        if (index >= 0) {
            rows.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** A row bound from a binding (data binding, view binding, a holder with a root, or a view). */
    abstract class ViewHolderBase(binding: Any, val callback: AdapterCallback?) : RecyclerView.ViewHolder(rootOf(binding)) {
        abstract fun bind(item: Any?)
        open fun unbind() {}
    }

    /** The loading row. */
    class LoadingViewHolder(binding: Any) : RecyclerView.ViewHolder(rootOf(binding))

    companion object {
        const val ORDER_VIEW_TYPE = 1

        /**
         * Unwraps an OrderItemBinding to its root first, then defers to ItemAdapterBase.rootOf,
         * which throws for any other unknown type.
         */
        @JvmStatic
        fun rootOf(binding: Any): View = adapters.ItemAdapterBase.rootOf(when (binding) {
            is app.databinding.OrderItemBinding -> binding.root
            else -> binding
        })
    }
}
