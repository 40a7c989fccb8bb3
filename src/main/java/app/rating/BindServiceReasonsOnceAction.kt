/*
 * The service counterpart of the content binder. On its first run for a shared flag, it sets the
 * positive button to open the service reasons list through ListUtils.
 */
package app.rating

import kotlin.jvm.internal.Ref
import util.ListUtils

class BindServiceReasonsOnceAction(val boundFlag: Ref.BooleanRef, val owner: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        // The flag lets the positive button be bound once, however many star clicks happen.
        if (!this.boundFlag.element) {
            this.boundFlag.element = true
            val btnPositive = this.owner.binding.btnPositive
            ListUtils.setOnClickAction(btnPositive, ShowServiceReasonsAction(this.owner))
        }
    }
}
