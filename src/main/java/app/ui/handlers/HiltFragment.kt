/*
 * Lets a fragment act as its own Hilt component holder. The component is built from the host on
 * first request, and the default ViewModel factory is wrapped by Hilt's so that view models with
 * injected constructors can be created.
 */
package app.ui.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the fragments whose view models come from the DI graph, as the generated Hilt_ base
 * would be: the fragment's component comes from its Hilt host activity (FragmentComponentManager →
 * app.di.FragmentComponentBase), and the default ViewModel factory is Hilt's, so
 * `by viewModels()` builds the view models of AppComponentImpl.ViewModelCImpl. Outside a Hilt host
 * the plain factory is kept.
 */
abstract class HiltFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is made on the first generatedComponent call rather than when the
     * fragment is constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val plain = super.defaultViewModelProviderFactory
            // The getter runs on every read, so this check always sees the current host.
            return if (host is GeneratedComponentManager<*>) {
                DefaultViewModelFactories.getFragmentFactory(this, plain)
            } else plain
        }
}
