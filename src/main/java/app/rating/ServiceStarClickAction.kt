/*
 * Click listener for a service star. It forwards the tapped star view to handleStarClick.
 */
package app.rating

import android.view.View

class ServiceStarClickAction(val owner: RatingBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        // Hands the shared star-click handler an action that advances to the next step.
        this.owner.handleStarClick(it, ServiceRatedAction(this.owner))
    }
}
