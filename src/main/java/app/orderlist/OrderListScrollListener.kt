/*
 * Starts loading the next page once the end of the loaded rows is on screen. For example, with 10
 * items, the first visible at 6 and 4 children: 6 + 4 >= 10, so it fires. isLoading is set before
 * posting, so later scroll events post nothing until it is cleared, as fetchListItems does in its
 * finally block. findFirstVisibleItemPosition returns -1 when no row is laid out, which is why the
 * >= 0 check is needed.
 */
package app.orderlist

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewActionRunnable
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

class OrderListScrollListener(private val activity: OrderListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = activity.viewModel
        val layoutManager = activity.layoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // The end of the loaded items is visible and more can be loaded
        if (!viewModel.isLoading && viewModel.canLoadMore && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            viewModel.isLoading = true
            Handler(Looper.getMainLooper()).post(ViewActionRunnable(activity, 7))
        }
    }
}
