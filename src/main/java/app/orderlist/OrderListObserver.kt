/*
 * Receives each page of orders from the view model. It ends the refresh, shows a non-empty page in
 * the adapter and hides the error view. It posts the empty-list error only when the first page is
 * empty. page is incremented on every call, even for an empty list.
 */
package app.orderlist

import android.view.View
import errors.OrderListError
import events.Event
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import com.app.tgtg.model.remote.Order

class OrderListObserver(
    private val activity: OrderListActivity,
    private val viewModel: OrderListViewModelNew,
) : Function1<List<Order?>, Unit> {
    override fun invoke(list: List<Order?>) {
        activity.finishRefresh()

        if (list.isNotEmpty()) {
            activity.adapter.updateItems(list)
            activity.binding.recyclerView.visibility = View.VISIBLE
            activity.binding.errorView.visibility = View.GONE
        } else {
            if (viewModel.page == 0) {
                viewModel.errors
                    .postValue(Event(OrderListError.ErrorWithRetry(EmptyListRetry)))
            }
        }

        viewModel.page++
    }
}
