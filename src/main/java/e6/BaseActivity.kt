package e6

import android.view.ViewGroup
import insets.InsetsTracker
import io.reactivex.rxjava3.functions.Consumer
import subscribers.ConsumerObserver

/** Base of the add-voucher screen: DI view models, and window insets applied as padding of the content. */
abstract class BaseActivity : activity.BaseActivity() {

    /** Pads the content view by the system bars' insets as they arrive. */
    fun setupInsets() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val observer = ConsumerObserver(Consumer { event ->
            val insets = event as? InsetsTracker.InsetsEvent ?: return@Consumer
            content.setPadding(content.paddingLeft, insets.top, content.paddingRight, insets.bottom)
        })
        getEventStream().subscribe(observer)
        addSubscription(observer)
    }
}
