/*
 * Only gaining focus clears the e-mail error; losing focus does nothing. The target is cast to
 * EmailAccessActivity whatever the kind.
 */
package com.adyen.checkout.bcmc

import android.view.View
import com.app.tgtg.activities.login.email.EmailAccessActivity

/** The app's focus listener; kind 2 is the e-mail input: focusing it clears the error. */
class b_2(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            else -> if (hasFocus) (target as EmailAccessActivity).showEmailError(false)
        }
    }
}
