/*
 * Shared base of paged item lists: subclasses provide reload and set adapter, and filterState
 * holds the page counter and the filters.
 */
package app.items

import android.view.View
import androidx.fragment.app.Fragment
import app.filters.ListFilterState

/**
 * A paged item list with pull-to-refresh (ReportCallbacks.onRefresh): an empty list is reloaded,
 * a filled one is cleared and paging restarts at page 1.
 */
abstract class ItemListFragment : Fragment() {

    companion object {
        /** Read by callers only to make sure the class is initialised. */
        @JvmField
        val INIT_MARKER = 0
    }

    /** What the refresh needs from the list's adapter. */
    interface ListAdapter {
        fun itemCount(): Int
        fun clear()
    }

    /**
     * Must be set before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListAdapter

    @JvmField
    var filterState: ListFilterState? = ListFilterState()

    /** Loads the list again from its first page. */
    abstract fun reload()

    /**
     * Null before the view is created and after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
