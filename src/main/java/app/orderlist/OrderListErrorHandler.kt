/*
 * Forwards order-list errors to the activity. An ErrorWithRetry is rebuilt with
 * OpenMainActivityAction, so the action shown is never the no-op FetchErrorRetry or
 * EmptyListRetry.
 */
package app.orderlist

import errors.OrderListError
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

class OrderListErrorHandler(private val activity: OrderListActivity) : Function1<OrderListError, Unit> {
    override fun invoke(error: OrderListError) {
        when (error) {
            is OrderListError.ErrorWithRetry -> {
                activity.showError(
                    OrderListError.ErrorWithRetry(OpenMainActivityAction(activity))
                )
            }
            else -> {
                activity.showError(error)
            }
        }
    }
}
