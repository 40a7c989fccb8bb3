/*
 * Gives each screen a lifetime for its background work. Rx subscriptions collect in one
 * CompositeDisposable, coroutines run in the MainScope the class delegates to, and onDestroy ends
 * both before the activity is torn down. The insets stream installs nothing on the window until
 * someone subscribes, and share() lets later subscribers reuse that one listener. Once every
 * subscriber has disposed, the next subscription runs the create block again and installs a fresh
 * listener.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import insets.InsetsTracker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the app's screens: the in-app update manager, a coroutine scope and the Rx
 * subscriptions that live as long as the screen, and the screen's event stream (the window insets).
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Assigned in onCreate, so reading it before super.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateManager: AppUpdateManager

    private val subscriptions = CompositeDisposable()

    /** Subscribing installs the insets listener on the window; every subscriber shares it. */
    private val events: Observable<Any> = Observable.create<Any> { emitter ->
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, InsetsListener(this, emitter))
        // Asks the framework to dispatch insets again, so the new listener gets the current values
        // without waiting for the next layout change.
        ViewCompat.requestApplyInsets(window.decorView)
    }.share()

    /** The last insets change; null until the window reports one. */
    @JvmField
    var lastInsetsEvent: InsetsEvent? = null

    /**
     * One insets change. The offsets are the change from the previous event; the tracked offset
     * is the bottom one.
     */
    inner class InsetsEvent(@JvmField val topInset: Int, @JvmField val bottomInset: Int, previous: InsetsEvent?) :
        InsetsTracker.InsetsEvent(topInset, bottomInset, bottomInset - (previous?.bottomInset ?: 0)) {
        /**
         * Example: a previous top of 24 and a new top of 80 give a topOffset of 56. With no
         * previous event, each offset equals its inset.
         */
        @JvmField
        val topOffset = topInset - (previous?.topInset ?: 0)
        @JvmField
        val bottomOffset = bottomInset - (previous?.bottomInset ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateManager = AppUpdateManagerFactory.create(this)
    }

    fun getEventStream(): Observable<Any> = events

    fun events(): Observable<Any> = events

    fun addSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }

    /** Same as [addSubscription]: [subscription] is disposed with the screen. */
    fun addToDisposer(subscription: Disposable) = addSubscription(subscription)

    /** The app's settings from the backend as last stored (config.AppConfig), emitted once. */
    fun fetchConfiguration(): Observable<com.app.tgtg.model.remote.AppSettings> =
        Observable.fromCallable { config.AppConfig.instance.getAppSettings() }

    override fun onDestroy() {
        // Disposing first stops Rx callbacks from reaching views that are being destroyed. A
        // CompositeDisposable that is already disposed also disposes anything added to it
        // afterwards.
        subscriptions.dispose()
        cancel()
        super.onDestroy()
    }
}
