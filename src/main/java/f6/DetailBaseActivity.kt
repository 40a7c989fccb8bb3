/*
 * Subscribes to the base activity's event stream and applies inset events as padding, handing each
 * subscription to addSubscription.
 */
package f6

import android.view.View
import insets.InsetsTracker
import io.reactivex.rxjava3.functions.Consumer
import subscribers.ConsumerObserver

/**
 * Base of the voucher detail screen: DI view models, a coroutine scope (the screen's), and the
 * window insets applied to the content.
 */
abstract class DetailBaseActivity : activity.BaseActivity() {

    /** Pads the whole content by the system bars' insets. */
    fun setupInsets() {
        val content = findViewById<View>(android.R.id.content)
        // The content view is passed twice, so it takes both the top and the bottom inset.
        applyInsets(content, content)
    }

    /** The top inset pads [top], the bottom inset pads [bottom], as the insets arrive. */
    fun applyInsets(top: View, bottom: View) {
        val observer = ConsumerObserver(Consumer { event ->
            val insets = event as? InsetsTracker.InsetsEvent ?: return@Consumer
            // Only the top padding of one view and the bottom padding of the other change, so each
            // event replaces the last inset: a top inset of 24 and then 30 leaves 30, not 54.
            top.setPadding(top.paddingLeft, insets.top, top.paddingRight, top.paddingBottom)
            bottom.setPadding(bottom.paddingLeft, bottom.paddingTop, bottom.paddingRight, insets.bottom)
        })
        // Each call to applyInsets adds one more subscriber, so calling it twice for the same
        // views applies every event twice.
        getEventStream().subscribe(observer)
        addSubscription(observer)
    }
}
