/*
 * Shows one order's summary in a single inflated row layout. setOrder replaces the list with that
 * one order and redraws everything. Each bind fills in store, pick-up window, item, quantity and
 * price by view id, and hides or shows the details block from showDetails at that moment.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.formatting.PriceFormatter
import app.utils.DateFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order

/**
 * The rows of the order screen: the loaded order's store and pick-up window and, while
 * [showDetails] is on, its item, quantity and price. A change of [showDetails] applies at the next bind.
 */
class OrderAdapter : RecyclerView.Adapter<OrderAdapter.RowHolder>() {

    @JvmField
    var showDetails: Boolean = false

    val orders: MutableList<Order> = ArrayList()

    /** Shows [order] (the screen's one order). */
    fun setOrder(order: Order) {
        // Clearing first keeps the list at exactly one entry, however often setOrder is called.
        orders.clear()
        orders.add(order)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(orders[position])

    inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(order: Order) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvStoreName).text = order.storeNameAndBranch
            val start = order.pickupInterval?.intervalStart
            // With no interval start the window text is empty; otherwise the string gets the start
            // date, the start time and the end time, in that order.
            itemView.findViewById<TextView>(R.id.tvPickupWindow).text = if (start == null) "" else context.getString(
                R.string.order_status_collect_info_certain_date,
                DateFormatter.formatDate(context, start),
                DateFormatter.formatTime(context, start),
                DateFormatter.formatTime(context, order.pickupInterval?.intervalEnd)
            )
            // GONE rather than INVISIBLE, so hidden details take no space in the row.
            itemView.findViewById<View>(R.id.orderDetails).visibility = if (showDetails) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvItemName).text = order.itemName
            // A null quantity leaves the text null, which a TextView shows as empty.
            itemView.findViewById<TextView>(R.id.tvQuantity).text =
                order.quantity?.let { context.getString(R.string.order_quantity, it) }
            itemView.findViewById<TextView>(R.id.tvPrice).text = PriceFormatter.format(order.price, 2)
        }
    }
}
