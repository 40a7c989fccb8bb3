/*
 * Builds and starts ItemViewActivity intents for each place an item or store can be opened from.
 * Most entry points go through intent, which always sets the item id and adds the source and
 * display type only when they are given. launchStore and open build their own intents, carrying a
 * store id or a tapped name instead.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.StoreInformation

/** Opens the item screen (ItemViewActivity) for an item id, saying where it was opened from. */
object ItemDetailLauncher {
    const val EXTRA_ITEM_ID = "item_id"
    const val EXTRA_SOURCE = "enter_from"
    const val EXTRA_DISPLAY_TYPE = "displayType"
    const val EXTRA_STORE_ID = "store_id"

    fun intent(activity: Activity, itemId: String?, source: String?, displayType: String?): Intent =
        Intent(activity, ItemViewActivity::class.java).apply {
            // The id key is stored even when the id is null, so it is always present. The source
            // and display type keys are absent when null.
            putExtra(EXTRA_ITEM_ID, itemId)
            if (source != null) putExtra(EXTRA_SOURCE, source)
            if (displayType != null) putExtra(EXTRA_DISPLAY_TYPE, displayType)
        }

    /** From a Discover bucket: [source] is the tab, [displayType] the bucket's display type. */
    @JvmStatic
    fun launch(activity: Activity, itemId: String, extra: Any?, source: String, displayType: String?) {
        activity.startActivity(intent(activity, itemId, source, displayType))
    }

    /** From a list of other items (nearby stores). */
    @JvmStatic
    fun launchItem(activity: Activity, itemId: String, extra: Any?, source: Any?) {
        // A null or non-String source falls back to nearby_stores; for example, a source of 42
        // gives nearby_stores.
        activity.startActivity(intent(activity, itemId, source as? String ?: "nearby_stores", null))
    }

    /** From a list tab (favourites). */
    @JvmStatic
    fun start(activity: Activity, itemId: String, extra: Any?, source: String) {
        activity.startActivity(intent(activity, itemId, source, null))
    }

    /** The store of an item: the item screen opened for the store's id. */
    @JvmStatic
    fun launchStore(activity: Activity, item: StoreInformation) {
        // No item id is set here, only the store id and the fixed source store.
        activity.startActivity(Intent(activity, ItemViewActivity::class.java).putExtra(EXTRA_STORE_ID, item.store_id).putExtra(EXTRA_SOURCE, "store"))
    }

    /** From a list of careers or other named entries: [name] is what was tapped, [position] its row. */
    @JvmStatic
    fun open(context: android.content.Context, source: String, name: String, position: Int) {
        // The tapped name travels under the item id key, and the row travels under a literal
        // position key.
        context.startActivity(
            Intent(context, ItemViewActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_ITEM_ID, name)
                .putExtra("position", position)
        )
    }
}
