package app.rating

import android.view.View

class StarClickAction(
    val host: RatingBottomSheet
) : (View) -> Unit {
    /**
     * Each star click goes through handleStarClick with a RetryAction for the same sheet.
     */
    override fun invoke(view: View) {
        host.handleStarClick(
            view,
            RetryAction(host)
        )
    }
}
