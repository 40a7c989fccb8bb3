/*
 * A Lottie load listener: when the push animation's composition is ready, onResult sets it on
 * OptInActivity's graphics view and plays it.
 */
package com.app.tgtg.activities.login.optin

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/** Plays the loaded push opt-in animation (notifications) once in the screen's graphics view. */
class NotificationsListener(private val activity: OptInActivity, private val kind: Int) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        activity.binding.graphics.setComposition(result)
        activity.binding.graphics.playAnimation()
    }
}
