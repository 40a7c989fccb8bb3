/*
 * Loads one page of orders into the view model's LiveData. If the fetch throws, it falls back to
 * cached orders or posts an error. The finally block always clears isLoading and posts a false
 * loading state, which lets OrderListScrollListener ask for the next page again.
 */
package app.orderlist

import errors.OrderListError
import events.Event
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import java.net.UnknownHostException

suspend fun OrderListViewModelNew.fetchListItems(requestedPage: Int) {
    try {
        try {
            val result = repository.fetchOrders(requestedPage)
            orders.postValue(Event(result.orderList))
            canLoadMore = result.hasMore == true

            // An empty or null page stops paging even when the server reported hasMore.
            if (result.orderList.isNullOrEmpty()) {
                canLoadMore = false
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being handled as a failed
            // fetch.
            throw e
        } catch (err: Throwable) {
            val cachedOrders = repository.fetchCachedOrders()
            if (cachedOrders.isNullOrEmpty()) {
                if (err is UnknownHostException) {
                    errors
                        .postValue(Event(OrderListError.NoConnectionError))
                } else {
                    errors
                        .postValue(Event(OrderListError.ErrorWithRetry(FetchErrorRetry)))
                }
            } else {
                // Cached orders are posted only while on the first page; on later pages a failure
                // with a non-empty cache posts nothing.
                if (page == 0) {
                    this.orders
                        .postValue(Event(cachedOrders))
                }
            }
        }
    } finally {
        isLoading = false
        loadingState.postValue(false)
    }
}
