package app.rating

/**
 * Moves the owning rating fragment on to its next step when invoked.
 */
class DismissSheetAction(val owner: RatingFragment) : () -> Unit {
    override fun invoke() {
        owner.nextStep()
    }
}
