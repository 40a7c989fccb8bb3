package app.ui.callbacks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the app's screens: the in-app update manager, a coroutine scope and the Rx
 * subscriptions that live as long as the screen, and the screen's event stream.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var updateManager: AppUpdateManager

    private val subscriptions = CompositeDisposable()

    private val events = PublishSubject.create<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateManager = AppUpdateManagerFactory.create(this)
    }

    fun getEventStream(): Observable<Any> = events

    fun sendEvent(event: Any) {
        events.onNext(event)
    }

    fun addSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }

    override fun onDestroy() {
        subscriptions.dispose()
        cancel()
        super.onDestroy()
    }
}
