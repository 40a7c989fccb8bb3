/*
 * A no-argument callback bound to one rating sheet, so the shared star handler can step it
 * forward.
 */
package app.rating

class ContentRatedAction(
    val owner: RatingBottomSheet
) : () -> Unit {
    override fun invoke() {
        // Handed to handleStarClick as the action that moves the sheet to its next step.
        owner.nextStep()
    }
}
