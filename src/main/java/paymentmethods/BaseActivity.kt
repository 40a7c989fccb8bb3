package paymentmethods

import android.view.View
import insets.InsetsTracker
import io.reactivex.rxjava3.functions.Consumer
import subscribers.ConsumerObserver

/** Base of the payment details screen: DI view models, a coroutine scope, and the insets on the content. */
abstract class BaseActivity : activity.BaseActivity() {

    /** Pads the content by the system bars' insets as they arrive. */
    fun setupUi() {
        val content = findViewById<View>(android.R.id.content)
        val observer = ConsumerObserver(Consumer { event ->
            val insets = event as? InsetsTracker.InsetsEvent ?: return@Consumer
            content.setPadding(content.paddingLeft, insets.top, content.paddingRight, insets.bottom)
        })
        getEventStream().subscribe(observer)
        addSubscription(observer)
    }
}
