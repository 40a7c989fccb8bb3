package app.orderlist

import app.adapters.AdapterCallback
import com.app.tgtg.model.remote.Order

/**
 * A tap on an order row (the screen opens that order). Handed both to OrderAdapterBase and to each
 * OrderViewHolder the adapter creates.
 */
interface OrderClickCallback : AdapterCallback {
    fun onOrderClicked(order: Order)
}
