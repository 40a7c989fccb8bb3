/*
 * Runs an end action chosen by kind; only kind 6 does anything.
 */
package tasks

import android.widget.ImageView
import com.app.tgtg.R

/** End action on a view; kind 6: the rating star that just popped shows as selected. */
class ViewTask(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // target must be an ImageView for this kind, or the cast throws.
            6 -> (target as ImageView).setImageResource(R.drawable.star_selected)
            else -> Unit
        }
    }
}
