/*
 * Kotlin extensions for views; setVisible hides with GONE, so a hidden view also gives up its
 * layout space.
 */
package viewutils

import android.view.View
import com.app.tgtg.customview.FavoriteIconView

/** Shows (VISIBLE) or removes (GONE) the view. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [listener] when the heart is tapped. */
fun FavoriteIconView.setOnFavoriteClickListener(listener: () -> Unit) {
    setOnFavoriteClickListener(listener)
}
