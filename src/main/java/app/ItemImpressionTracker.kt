/*
 * Reports each item impression at most once per process as an ITEM_IMPRESSION event. Impressions
 * are keyed by list type, bucket position, position and item id, and items without an id are
 * skipped. One instance is shared through getInstance.
 */
package app

import android.content.Context
import android.view.View
import analytics.Analytics
import app.analytics.AnalyticsEvent
import com.app.tgtg.model.remote.item.response.Item

/**
 * Counts item impressions: an item shown in a list is reported once per list and position while
 * the app runs (the analytics stand-in records it).
 */
class ItemImpressionTracker private constructor() {
    private val seen = HashSet<String>()

    @Synchronized
    fun trackImpression(item: Item, view: View, listType: ListType, bucketPosition: Int, position: Int, extra: Any?) {
        val id = item.information.itemId ?: return
        // add returns false for a key already held, so DISCOVER_LIST/0/3/abc shown twice is
        // reported once. Keys are kept even while Analytics is disabled, so those impressions are
        // never reported later.
        if (!seen.add("$listType/$bucketPosition/$position/$id")) return
        Analytics.track(
            AnalyticsEvent.ITEM_IMPRESSION,
            mapOf("item_id" to id, "list" to listType.name, "position" to position)
        )
    }

    /** The impressions recorded so far. */
    @Synchronized
    fun count(): Int = seen.size

    companion object {
        @Volatile
        private var instance: ItemImpressionTracker? = null

        @JvmStatic
        fun getInstance(context: Context): ItemImpressionTracker =
            instance ?: synchronized(this) { instance ?: ItemImpressionTracker().also { instance = it } }
    }
}
