/*
 * Each assignment to item, even of the same value, runs the subclass's bindItem. The initial null
 * never goes through the setter, so nothing is bound until the first assignment.
 */
package cards

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.response.Item

/** A card view showing one item; the heart reports taps to the listener set. */
abstract class ListItem(context: Context) : LinearLayout(context) {
    var favoriteClick: (() -> Unit)? = null

    open var item: Item? = null
        set(value) {
            field = value
            bindItem(value)
        }

    protected abstract fun bindItem(item: Item?)

    fun setFavoriteOnClickListener(listener: () -> Unit) {
        favoriteClick = listener
    }
}
