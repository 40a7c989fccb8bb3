/*
 * Click listener set on each star by ShowContentRatingAction. It turns a tap into the sheet's
 * shared star handling with a step-forward callback.
 */
package app.rating

import android.view.View

class ContentStarClickAction(
    val host: RatingBottomSheet
) : (View) -> Unit {
    /**
     * Each star click goes through handleStarClick with a ContentRatedAction for the same sheet.
     */
    override fun invoke(view: View) {
        host.handleStarClick(
            view,
            ContentRatedAction(host)
        )
    }
}
