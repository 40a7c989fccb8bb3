/*
 * The service counterpart, set on the positive button by BindServiceReasonsOnceAction.
 */
package app.rating

class ShowServiceReasonsAction(val owner: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        // Opens the service reasons list, tagged with the "service" key.
        this.owner.showReasons(this.owner.serviceReasons, "service")
    }
}
