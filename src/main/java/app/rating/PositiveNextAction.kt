/*
 * Click listener that only calls nextStep on its sheet; the clicked view is ignored.
 */
package app.rating

import android.view.View

/** "Next" under the positive reasons: moves the sheet on to the bag-contents stage. */
class PositiveNextAction(val owner: RatingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.nextStep()
    }
}
