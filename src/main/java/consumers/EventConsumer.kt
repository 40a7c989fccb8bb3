/*
 * Applies events from an RxJava stream to the screen picked by kind. Only kind 3, the item screen,
 * is handled; other kinds and event types are ignored.
 */
package consumers

import android.view.ViewGroup
import com.app.tgtg.activities.itemview.ItemViewActivity
import insets.InsetsTracker
import io.reactivex.rxjava3.functions.Consumer

/**
 * Events of a screen's event stream; kind picks the screen. Kind 3 = the item screen: the window
 * insets go to the header row (top) and the reserve button (bottom).
 */
class EventConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    override fun accept(event: Any) {
        when (kind) {
            3 -> {
                val insets = event as? InsetsTracker.InsetsEvent ?: return
                // For kind 3, target must be an ItemViewActivity, or the cast throws.
                val activity = target as ItemViewActivity
                val binding = activity.binding
                for (view in listOf(binding.ibBackContainer, binding.ibFavoriteContainer, binding.ibShareContainer, binding.tvStoreNameTop)) {
                    // Views without margin layout params are skipped. For example, a top inset of
                    // 48 sets each topMargin to 48, replacing rather than adding to the old
                    // margin.
                    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
                    params.topMargin = insets.top
                    view.layoutParams = params
                }
                val button = binding.btnPositive
                val params = button.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                params.bottomMargin = insets.bottom
                button.layoutParams = params
            }
        }
    }
}
