package app.orderlist

import app.errors.OrderListError
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

class OrderListErrorHandler(private val activity: OrderListActivity) : Function1<OrderListError, Unit> {
    override fun invoke(error: OrderListError) {
        when (error) {
            is OrderListError.ErrorWithRetry -> {
                // The incoming retry action is dropped; the error shown always retries by opening
                // MainActivity on the discover destination.
                OrderListActivity.showError(
                    activity,
                    OrderListError.ErrorWithRetry(OpenMainActivityAction(activity))
                )
            }
            else -> {
                OrderListActivity.showError(activity, error)
            }
        }
    }
}
