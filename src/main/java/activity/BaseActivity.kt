/*
 * Gives the account screens a Hilt activity component and view-model factory, plus two layout
 * helpers. generatedComponent is served by an ActivityComponentManager built on first use, and the
 * default factory wraps the platform one with Hilt's. setupScrolling ties toolbar elevation to the
 * scroll offset. padContentByInsets takes inset events from the base activity's event stream and
 * applies them to the content view's top and bottom padding.
 */
package activity

import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import insets.InsetsTracker
import io.reactivex.rxjava3.functions.Consumer
import subscribers.ConsumerObserver

/**
 * Base of the account screens whose view models come from the DI graph (as a generated Hilt_
 * base would be): the activity's component comes from the application's, and the default
 * ViewModel factory is Hilt's, so `by viewModels()` builds the models of AppComponentImpl.
 */
abstract class BaseActivity : app.ui.callbacks.BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is only built when a component is first asked for, once the activity
     * exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Lifts the toolbar (a small elevation) once the content is scrolled away from the top. */
    fun setupScrolling(toolbar: View, scrollView: ScrollView) {
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Any offset counts: scrollY 1 gives elevation 8, and only a return to exactly 0 drops
            // it.
            toolbar.elevation = if (scrollView.scrollY > 0) 8f else 0f
        }
    }

    /** Pads the content view by the system bars' insets as they arrive. */
    protected fun padContentByInsets() {
        val content = findViewById<View>(android.R.id.content)
        val observer = ConsumerObserver(Consumer { event ->
            val insets = event as? InsetsTracker.InsetsEvent ?: return@Consumer
            // Left and right padding are kept, and events that are not InsetsEvent are ignored by
            // the line above.
            content.setPadding(content.paddingLeft, insets.top, content.paddingRight, insets.bottom)
        })
        getEventStream().subscribe(observer)
        // The observer is registered with the base activity's subscriptions as well as subscribed
        // to the stream.
        addSubscription(observer)
    }
}
