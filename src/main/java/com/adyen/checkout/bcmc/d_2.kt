/*
 * Casts the target to OptInActivity and ignores any event that is not an InsetsEvent. Margins are
 * set, not added, so repeated events replace earlier insets rather than stacking.
 */
package com.adyen.checkout.bcmc

import android.view.ViewGroup
import com.app.tgtg.activities.login.optin.OptInActivity
import insets.InsetsTracker
import io.reactivex.rxjava3.functions.Consumer

/**
 * The app's insets consumer for the opt-in screen (same work as CallbackDispatcher's opt-in
 * branch): the close button and the graphics take the top inset, the negative button the bottom one.
 */
class d_2(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        val activity = target as OptInActivity
        val insets = o as? InsetsTracker.InsetsEvent ?: return
        val binding = activity.binding
        listOf(binding.btnClose, binding.graphics).forEach { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = insets.top
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margin.
                view.layoutParams = it
            }
        }
        (binding.btnNegative.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = insets.bottom
            binding.btnNegative.layoutParams = it
        }
    }
}
