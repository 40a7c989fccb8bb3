/*
 * Forwards every click on the heart to the item screen's favourite handler.
 */
package base

import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity

/** The item screen's heart: kind 0 toggles the shown item's favourite state. */
class FavoriteClickListener(val activity: ItemViewActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onFavoriteClicked()
    }
}
