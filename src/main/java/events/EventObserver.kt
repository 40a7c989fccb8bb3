/*
 * The first observer to call getContentIfNotHandled takes the content; later observers get null
 * and skip it.
 */
package events

import androidx.lifecycle.Observer

/** Hands an Event's content to [onEvent] once; handled events are skipped. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
