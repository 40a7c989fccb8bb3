/*
 * Observers that deliver each value once: Event wrappers are unwrapped through
 * getContentIfNotHandled, and the extension function forwards to the object's version.
 */
package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes values that are handled once: an events.Event is unwrapped (and skipped when already
 * handled); any other non-null value is passed on as it is.
 */
object LiveDataUtils {
    @JvmStatic
    fun <T> observeEvent(liveData: LiveData<*>, owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.observe(owner) { value ->
            val content = if (value is events.Event<*>) value.getContentIfNotHandled() else value
            // Null content, whether a null value or an already handled event, is skipped; the cast
            // to T is unchecked.
            @Suppress("UNCHECKED_CAST")
            if (content != null) observer(content as T)
        }
    }
}

/** Observes a LiveData of events.Event: each event's content reaches [observer] once. */
fun <T> LiveData<out events.Event<T>>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    LiveDataUtils.observeEvent(this, owner, observer)
}
