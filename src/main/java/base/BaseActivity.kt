package base

import io.reactivex.rxjava3.core.Observable

/**
 * Base of the item screen: the DI view models and the screen's event stream of the app's base
 * activity ([activity.BaseActivity]), under the name the item screen uses.
 */
abstract class BaseActivity : activity.BaseActivity() {

    /** The screen's events (the window insets as they change). */
    fun eventStream(): Observable<Any> = getEventStream()
}
