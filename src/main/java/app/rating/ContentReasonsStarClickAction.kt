/*
 * Star-click listener for content ratings that gives the sheet's shared star handler a fresh
 * binder on each click. The binders share one flag.
 */
package app.rating

import android.view.View
import kotlin.jvm.internal.Ref

class ContentReasonsStarClickAction(
    val owner: RatingBottomSheet,
    val flag: Ref.BooleanRef
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The same flag is passed on, so the positive button is bound once per flag.
        owner.handleStarClick(
            view,
            BindContentReasonsOnceAction(flag, owner)
        )
    }
}
