package app.rating

import android.view.View

class ViewClickAction(val owner: RatingFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Hands the shared star-click handler an action that advances to the next step.
        RatingFragment.handleStarClick(this.owner, it, DismissSheetAction(this.owner))
    }
}
