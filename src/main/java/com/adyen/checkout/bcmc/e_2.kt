/*
 * Pads the e-mail screen's header by the top inset and sets the sign-up button's bottom margin to
 * the bottom inset plus login_button_margin. The target must be an EmailAccessActivity and the
 * event an InsetsEvent, or the casts throw. A null binding skips the event.
 */
package com.adyen.checkout.bcmc

import android.view.ViewGroup
import insets.InsetsTracker
import com.app.tgtg.activities.login.email.EmailAccessActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The app's insets consumer; kind 2 is the e-mail screen: the header takes the top inset, the
 * sign-up button the bottom one.
 */
class e_2(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            else -> {
                val activity = target as EmailAccessActivity
                val insets = o as InsetsTracker.InsetsEvent
                val binding = activity.binding ?: return
                binding.header.setPadding(binding.header.paddingLeft, insets.top,
                    binding.header.paddingRight, binding.header.paddingBottom)
                (binding.btnSignup.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // For example, a bottom inset of 48 px and a dimen of 16 px give a 64 px
                    // margin.
                    it.bottomMargin = insets.bottom + binding.root.resources.getDimensionPixelSize(R_DIMEN)
                    binding.btnSignup.layoutParams = it
                }
            }
        }
    }

    private companion object {
        val R_DIMEN = com.app.tgtg.R.dimen.login_button_margin
    }
}
