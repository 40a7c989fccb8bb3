/*
 * Launches the item detail screen for the tapped item, tagged with the "upsell" source.
 */
package upsell

import android.app.Activity
import com.app.tgtg.model.remote.item.response.Item
import navigation.ItemDetailLauncher

/** Opens the item screen for an upsell row's item. */
class UpsellClickListener(val activity: Activity) {
    fun onItemClick(item: Item) {
        // An item without an id opens nothing.
        val itemId = item.information.itemId ?: return
        activity.startActivity(ItemDetailLauncher.intent(activity, itemId, "upsell", null))
    }
}
