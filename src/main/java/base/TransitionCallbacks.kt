/*
 * Sets the top store name's opacity when a collapse ends, hiding it completely whenever the header
 * is not collapsed.
 */
package base

import com.app.tgtg.activities.itemview.ItemViewActivity

/** The item screen's header collapse reached a state: the top store name is fully shown only when collapsed. */
class TransitionCallbacks(val activity: ItemViewActivity) : (Boolean) -> Unit {
    override fun invoke(collapsed: Boolean) {
        activity.binding.tvStoreNameTop.alpha = if (collapsed) 1f else 0f
    }
}
