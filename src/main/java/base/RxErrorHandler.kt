/*
 * Logs each error and its stack trace at warning level through Timber and rethrows nothing.
 */
package base

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Global RxJava error handler: errors that reach no subscriber are logged instead of crashing.
 */
object RxErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "Undeliverable Rx error")
    }
}
