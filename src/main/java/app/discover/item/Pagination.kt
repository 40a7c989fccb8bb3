/*
 * Scroll-driven paging for the Favourites list. PaginationListener watches downward scrolls and
 * asks PaginationCallbacks, which forwards the loading and last-page questions and the load
 * request to FavoritesFragment. Results come back through ItemsObserver for a page or through
 * ErrorStateObserver for a failure. No request is made while a page is loading or once the last
 * page is in.
 */
package app.discover.item

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** What the pagination listener asks its list screen. */
class PaginationCallbacks(private val fragment: FavoritesFragment) {
    fun isLoading(): Boolean = fragment.isLoadingPage()
    fun isLastPage(): Boolean = fragment.isLastPageLoaded()
    fun loadMoreItems() = fragment.loadNextPage()
}

/**
 * Asks for the next page when the list is scrolled down to its last [pageSize]/2 rows, unless a
 * page is loading or the last page is in.
 */
class PaginationListener(
    private val fragment: FavoritesFragment,
    private val pageSize: Int,
    private val layoutManager: RecyclerView.LayoutManager,
    private val callbacks: PaginationCallbacks
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls (dy > 0) can ask for a page; upward scrolls and passes with dy 0
        // return at once.
        if (dy <= 0) return
        // Other layout managers have no findFirstVisibleItemPosition, so they never page.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val visible = manager.childCount
        val total = manager.itemCount
        val first = manager.findFirstVisibleItemPosition()
        // Example with pageSize 20: a total of 40, first visible row 25 and 6 rows visible give 31
        // ≥ 30, so a page is asked for. first is -1 when no row shows, and a list shorter than one
        // page never asks.
        if (!callbacks.isLoading() && !callbacks.isLastPage() &&
            visible + first >= total - pageSize / 2 && first >= 0 && total >= pageSize
        ) {
            callbacks.loadMoreItems()
        }
    }
}

/** A page of favourites arrived. */
class ItemsObserver(private val fragment: FavoritesFragment) : (List<com.app.tgtg.model.remote.item.response.Item>) -> Unit {
    override fun invoke(items: List<com.app.tgtg.model.remote.item.response.Item>) = fragment.onItemsLoaded(items)
}

/** A page failed to load. */
class ErrorStateObserver(private val fragment: FavoritesFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = fragment.onLoadFailed(error)
}
