package app.orderlist

import app.adapters.AdapterCallback
import com.app.tgtg.model.remote.Order

/**
 * Handed both to OrderAdapterBase and to each OrderViewHolder the adapter creates.
 */
interface ItemChangedCallback : AdapterCallback {
    fun onItemChanged(order: Order)
}
