/*
 * Maps the collapse progress straight to the top store name's opacity.
 */
package base

import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Progress of the item screen's header collapse (0 = open cover, 1 = collapsed): the store name in
 * the top bar fades in as the cover scrolls away.
 */
class MotionTransitionListener(val activity: ItemViewActivity) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Clamped so that any value still gives a valid alpha: -0.1 gives 0 and 1.2 gives 1.
        activity.binding.tvStoreNameTop.alpha = progress.coerceIn(0f, 1f)
    }
}
