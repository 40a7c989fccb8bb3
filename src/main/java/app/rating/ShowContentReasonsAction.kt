/*
 * Opens the sheet's content reasons list. BindContentReasonsOnceAction sets it on the positive
 * button.
 */
package app.rating

class ShowContentReasonsAction(
    val owner: RatingBottomSheet
) : () -> Unit {
    override fun invoke() {
        // "content" is the key passed along with the content reasons.
        owner.showReasons(
            owner.contentReasons,
            "content"
        )
    }
}
