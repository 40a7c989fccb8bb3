/*
 * Sends the rating with analytics before dismissing, so the send runs while the sheet is still
 * open.
 */
package app.rating

import android.view.View

/** Close in the positive flow: the overall score is already given, so it is sent before closing. */
class PositiveCloseAction(val owner: RatingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.sendRating(sendAnalytics = true)
        owner.dismiss()
    }
}
