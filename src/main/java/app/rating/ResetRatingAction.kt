/*
 * Resets a rating bottom sheet: the owner's title goes back to the service rating prompt, and
 * every star shows the deselected image.
 */
package app.rating

import com.app.tgtg.R

class ResetRatingAction(val owner: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        this.owner.binding.title.setText(
            this.owner.getContext().getString(
                R.string.order_rating_bottomsheet_title_service_rating
            )
        )
        for (star in this.owner.stars) star.setImageResource(R.drawable.star_deselected)
    }
}
