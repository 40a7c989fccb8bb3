/*
 * Puts the sheet into its content-rating stage. Each star gets a new ContentStarClickAction and
 * the title is set to the content-rating string, before the visibility and opacity changes below.
 */
package app.rating

import androidx.core.view.isVisible
import app.ui.setOnClick
import com.app.tgtg.R

class ShowContentRatingAction(
    val host: RatingBottomSheet
) : () -> Unit {
    /**
     * Resets the sheet to the star-rating state. The buttons and reasons list are hidden, the
     * stars and hint are shown, and the root fades to full opacity over 250 ms.
     */
    override fun invoke() {
        host.stars.forEach { star ->
            star.setOnClick(
                ContentStarClickAction(host)
            )
        }

        host.binding.title.text =
            host.context.getString(
                R.string.order_rating_bottomsheet_title_content_rating
            )

        host.stars.forEach { views ->
            views.isVisible = true
        }

        host.binding.btnPositive.isVisible = false
        host.binding.btnNegative.isVisible = false
        host.binding.reasonsList.isVisible = false

        host.binding.ratingHint.isVisible = true

        // Fades from the root's current alpha, so nothing visible happens when it is already 1.
        // The animation starts without an explicit start() call.
        host.binding.root
            .animate()
            .alpha(1f)
            .setDuration(250L)
    }
}
