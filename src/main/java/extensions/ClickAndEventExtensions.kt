/*
 * Small helpers that attach a lambda as a click listener and take one-shot error events from
 * LiveData while a lifecycle is active.
 */
package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import events.Event

/** Runs [action] on each tap of the view. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Hands each not yet handled error of the stream to [onError] while [owner] is active. */
fun <T> LiveData<Event<T>>.observeError(owner: LifecycleOwner, onError: (T) -> Unit) {
    // A null value or an event that was already handled is skipped.
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(onError) }
}
