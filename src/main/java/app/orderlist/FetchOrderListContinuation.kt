package app.orderlist

import app.errors.OrderListError
import app.events.Event
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import java.net.UnknownHostException

suspend fun OrderListViewModelNew.fetchListItems(requestedPage: Int) {
    try {
        try {
            val result = repository.fetchOrders(requestedPage)
            orders.l(Event(result.orderList))
            // A null hasMore counts as false.
            canLoadMore = result.hasMore == true

            // An empty page also stops further loading, even when hasMore is true.
            if (result.orderList.isNullOrEmpty()) {
                canLoadMore = false
            }
        } catch (err: Throwable) {
            // Any failure falls back to cached orders; cached orders are published only for page
            // 0.
            val orders = repository.fetchCachedOrders()
            if (orders.isNullOrEmpty()) {
                if (err is UnknownHostException) {
                    errors
                        .l(Event(OrderListError.NoConnectionError))
                } else {
                    errors
                        .l(Event(OrderListError.ErrorWithRetry(FetchErrorLambda)))
                }
            } else {
                if (page == 0) {
                    this.orders
                        .l(Event(orders))
                }
            }
        }
    } finally {
        // Runs on success, failure, or cancellation, so the scroll listener can request again.
        isLoading = false
        loadingState.l(false)
    }
}
