/*
 * The callback handed to the shared star handler for the service rating.
 */
package app.rating

/**
 * Moves the owning rating fragment on to its next step when invoked.
 */
class ServiceRatedAction(val owner: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        owner.nextStep()
    }
}
