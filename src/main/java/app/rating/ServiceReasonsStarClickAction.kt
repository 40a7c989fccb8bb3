/*
 * Service star-click listener that passes the star handler a new binder on each click. All the
 * binders share one flag.
 */
package app.rating

import android.view.View
import kotlin.jvm.internal.Ref

class ServiceReasonsStarClickAction(val owner: RatingBottomSheet, val boundFlag: Ref.BooleanRef) : (View) -> Unit {
    override fun invoke(it: View) {
        // The same flag ref is passed on, so every click checks one shared bind state.
        this.owner.handleStarClick(it, BindServiceReasonsOnceAction(this.boundFlag, this.owner))
    }
}
