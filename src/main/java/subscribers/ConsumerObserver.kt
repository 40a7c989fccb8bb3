/*
 * Forwards each value to the consumer; errors are only logged.
 */
package subscribers

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import timber.log.Timber

/**
 * Hands every event of a stream to a consumer until it is disposed.
 */
class ConsumerObserver(private val consumer: Consumer<Any>) : DisposableObserver<Any>() {
    override fun onNext(value: Any) = consumer.accept(value)
    /**
     * An error ends the stream and is logged at warn level; the consumer never sees it.
     */
    override fun onError(e: Throwable) = Timber.w(e)
    override fun onComplete() {}
}
