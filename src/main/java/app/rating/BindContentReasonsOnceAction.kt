/*
 * Runs after a content star click and, the first time for a given shared flag, makes the positive
 * button open the content reasons list.
 */
package app.rating

import extensions.setClickAction
import kotlin.jvm.internal.Ref

class BindContentReasonsOnceAction(
    val flag: Ref.BooleanRef,
    val owner: RatingBottomSheet
) : () -> Unit {
    override fun invoke() {
        // The shared flag ensures the positive button gets this action only on the first
        // invocation.
        if (!flag.element) {
            flag.element = true

            owner.binding.btnPositive.setClickAction(
                ShowContentReasonsAction(owner)
            )
        }
    }
}
