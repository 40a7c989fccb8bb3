/*
 * Binds Order objects to RecyclerView rows for the order list, with a loading row used while
 * paging. OrderViewHolder.bind resets recycled state, then picks the border, status icon, badges,
 * pickup text and stars from the order's state. It also wires the row click to an
 * OrderClickListener. The companion's updateOrder changes matching Order objects in the list the
 * adapter was built with, in place, and notifies their positions.
 */
package app.orderlist

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderAdapterBase
import app.databinding.LoadingItemBinding
import app.databinding.OrderItemBinding
import app.utils.DateFormatter
import app.utils.dp
import app.utils.loadImage
import app.utils.logError
import app.utils.resetImage
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import java.text.ParseException
import app.callbacks.OrderClickListener

/**
 * updateOrder reads this constructor reference to orders, not any list the base adapter may later
 * hold.
 */
class OrderListItemAdapter(
    private val orderClickCallback: OrderClickCallback,
    private val orders: List<Order?>?,
) : OrderAdapterBase(orderClickCallback, orders) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // ORDER_VIEW_TYPE builds an order row and view type 0 builds a loading row. Any other type
        // throws IllegalStateException, so the item view types must be limited to these two.
        val holder = if (viewType == ORDER_VIEW_TYPE) {
            // Inflated without a parent, so the layout params on the row's root come from the
            // RecyclerView's defaults, not from the XML.
            val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context))

            OrderViewHolder(binding, orderClickCallback)
        } else if (viewType == 0) {
            val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context))

            OrderAdapterBase.LoadingViewHolder(binding)
        } else {
            throw IllegalStateException("view not set")
        }

        return holder
    }

    class OrderViewHolder(private val binding: OrderItemBinding, private val orderClickCallback: OrderClickCallback) : OrderAdapterBase.ViewHolderBase(binding, orderClickCallback) {
        override fun bind(item: Any?) {
            // A null item leaves the row as it was. A non-null item that isn't an Order throws
            // ClassCastException.
            val order = item as Order? ?: return

            // The stars are kept in display order, so index i is star i+1 in the rating loop
            // below.
            val stars = arrayOf(
                binding.star1,
                binding.star2,
                binding.star3,
                binding.star4,
                binding.star5
            ).toList()

            binding.storeName.text = order.storeNameAndBranch

            binding.storeLogo.resetImage()
            // The cast throws if the row was inflated from a non-Activity context. The item logo
            // URL is preferred over the store logo URL, and both may be null.
            val activity = binding.root.context as Activity
            loadImage(activity, order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl, binding.storeLogo)

            val context = binding.root.context

            // If formatDateTime throws ParseException, the raw timeOfPurchase string goes into the
            // same label and the exception is logged.
            try {
                binding.purchasedOn.text = String.format(
                    binding.root.context.getString(R.string.order_list_item_label_purchased_on),
                    DateFormatter.formatDateTime(context, order.timeOfPurchase)
                )
            } catch (ex: ParseException) {
                binding.purchasedOn.text = String.format(
                    binding.root.context.getString(R.string.order_list_item_label_purchased_on),
                    order.timeOfPurchase
                )
                ex.logError()
            }

            // Reset on every bind because rows are recycled; only active orders (ACTIVE, AUTHORIZED,
            // CAPTURED) show the divider and widen the margin to 16dp.
            binding.divider.visibility = View.GONE
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 6.dp


            // Each state branch sets the visibility of both badges, collectInfo and unredeemedNote
            // itself, because rows are reused. The stars are set only in the REDEEMED branch. The
            // null and else branches change none of these views.
            when (order.state) {
                OrderState.ACTIVE, OrderState.AUTHORIZED, OrderState.CAPTURED -> {
                    binding.storeLogo.background =
                        AppCompatResources.getDrawable(context, R.drawable.order_list_grey_border_circle_bg)
                    binding.statusIcon.setImageResource(R.drawable.order_list_status_reserved)
                    binding.collectedBadge.visibility = View.GONE
                    binding.notCollectedBadge.visibility = View.GONE

                    // formatDate receives intervalStart even when pickupInterval is null. The time
                    // calls below dereference the interval with !!.
                    val date = DateFormatter.formatDate(
                        context,
                        order.pickupInterval?.intervalStart
                    )

                    // Active orders must carry a pickupInterval; the !! calls throw otherwise.
                    binding.collectInfo.text = String.format(
                        binding.root.context.getString(R.string.order_status_collect_info_certain_date),
                        date,
                        DateFormatter.formatTime(context, order.pickupInterval!!.intervalStart),
                        DateFormatter.formatTime(context, order.pickupInterval!!.intervalEnd)
                    )
                    binding.collectInfo.visibility = View.VISIBLE
                    binding.unredeemedNote.visibility = View.GONE

                    binding.divider.visibility = View.VISIBLE
                    (binding.container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 16.dp
                }
                OrderState.REDEEMED -> {
                    binding.storeLogo.background =
                        AppCompatResources.getDrawable(context, R.drawable.order_list_green_border_circle_bg)
                    binding.statusIcon.setImageResource(R.drawable.order_list_status_collected)
                    binding.collectedBadge.visibility = View.VISIBLE
                    binding.collectInfo.visibility = View.GONE
                    binding.unredeemedNote.visibility = View.GONE
                    binding.notCollectedBadge.visibility = View.GONE
                    val rating = order.overallRating
                    // Stars fill only for a rated order with a rating. For a rating of 3, indices
                    // 0–2 are selected and 3–4 deselected. A rating of 5 or more fills all five,
                    // and 0 or less fills none.
                    if (order.isRated == true && rating != null) {
                        stars.forEachIndexed { index, view ->
                            if (index < rating)
                                view.setImageResource(R.drawable.order_list_star_selected)
                            else
                                view.setImageResource(R.drawable.order_list_star_deselected)
                        }
                    } else {
                        stars.forEach { it.setImageResource(R.drawable.order_list_star_deselected) }
                    }
                }
                OrderState.REFUNDED_OR_CANCELLED -> {
                    binding.storeLogo.background =
                        AppCompatResources.getDrawable(context, R.drawable.order_list_red_border_circle_bg)
                    binding.statusIcon.setImageResource(R.drawable.order_list_status_cancelled)
                    binding.collectedBadge.visibility = View.GONE
                    binding.collectInfo.visibility = View.GONE
                    binding.unredeemedNote.visibility = View.GONE
                    binding.notCollectedBadge.visibility = View.GONE
                    // Overwrites the purchase label set above with the cancellation label, using
                    // the same timeOfPurchase and the same ParseException fallback.
                    try {
                        binding.purchasedOn.text = String.format(
                            binding.root.context.getString(R.string.order_list_item_label_cancelled_on),
                            DateFormatter.formatDateTime(context, order.timeOfPurchase)
                        )
                    } catch (ex: ParseException) {
                        binding.purchasedOn.text = String.format(
                            binding.root.context.getString(R.string.order_list_item_label_cancelled_on),
                            order.timeOfPurchase
                        )
                        ex.logError()
                    }
                }
                // UNREDEEMED and NOT_COLLECTED share one status icon. UNREDEEMED has a red border
                // and shows unredeemedNote. NOT_COLLECTED has a grey border and shows
                // notCollectedBadge.
                OrderState.UNREDEEMED -> {
                    binding.storeLogo.background =
                        AppCompatResources.getDrawable(context, R.drawable.order_list_red_border_circle_bg)
                    binding.statusIcon.setImageResource(R.drawable.order_list_status_unredeemed)
                    binding.collectedBadge.visibility = View.GONE
                    binding.collectInfo.visibility = View.GONE
                    binding.unredeemedNote.visibility = View.VISIBLE
                    binding.notCollectedBadge.visibility = View.GONE
                }
                OrderState.NOT_COLLECTED -> {
                    binding.storeLogo.background =
                        AppCompatResources.getDrawable(context, R.drawable.order_list_grey_border_circle_bg)
                    binding.statusIcon.setImageResource(R.drawable.order_list_status_unredeemed)
                    binding.collectedBadge.visibility = View.GONE
                    binding.collectInfo.visibility = View.GONE
                    binding.unredeemedNote.visibility = View.GONE
                    binding.notCollectedBadge.visibility = View.VISIBLE
                }
                // A null state only logs, so the border, icon and visibilities stay as the reused
                // view left them.
                null -> {
                    Log.d("OrderListItemAdapter", "Orderstate is null")
                }
                else -> {}
            }

            // A new listener is created on every bind, holding this holder and the order currently
            // bound.
            binding.container.setOnClickListener(OrderClickListener(this, order, 1))
        }

        override fun unbind() {
            // no-op
        }
    }

    /** Patches the rows of [orderId] after returning from that order (see the companion's updateOrder). */
    fun updateOrder(orderId: String, rating: Int? = null, orderState: OrderState? = null) =
        updateOrder(this, orderId, rating, orderState)

    companion object {
        // Scans the whole list instead of stopping at the first match, so every row with this
        // orderId is patched and notified. A null state or rating leaves that field as it is. A
        // non-null rating also sets isRated, which lets bind fill the stars once the order is
        // REDEEMED.
        fun updateOrder(adapter: OrderListItemAdapter, orderId: String, rating: Int? = null, state: OrderState? = null) {
            val orders = adapter.orders
            // This test is true only for a non-null, non-empty list, so the !! below cannot throw.
            if (orders?.isEmpty() == false) {
                var i = 0
                val size = orders!!.size
                while (i < size) {
                    val order = orders[i]
                    if (order != null && order.orderId == orderId) {
                        if (state != null) {
                            order.state = state
                        }
                        if (rating != null) {
                            order.isRated = true
                            order.overallRating = rating
                        }
                        // The list index is used directly as the adapter position for the changed
                        // row.
                        adapter.notifyItemChanged(i)
                    }
                    i++
                }
            }
        }
    }

}
