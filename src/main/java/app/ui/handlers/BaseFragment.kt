/*
 * Performs Hilt field injection by hand for fragments that do not extend a generated base.
 * onAttach calls inject, which builds the fragment component from the host and dispatches to the
 * matching injector by runtime type.
 */
package app.ui.handlers

import android.content.Context
import androidx.fragment.app.Fragment
import app.di.FragmentComponentBase
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's plain fragments. On first attach it asks the host activity's Hilt component
 * for a fragment component and injects the fragment's fields, as the generated Hilt_ base would.
 * A host that is not a Hilt entry point leaves the fragment uninjected.
 */
open class BaseFragment : Fragment() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    protected open fun inject() {
        // The flag keeps injection to once, even when onAttach runs again after a detach. A host
        // that is not a component manager has no component to ask.
        if (injected || host !is GeneratedComponentManager<*>) {
            return
        }
        injected = true
        val component = FragmentComponentManager(this).generatedComponent() as FragmentComponentBase
        // Only OnboardingFragment has an injector here; every other subclass gets no fields
        // injected.
        when (this) {
            is OnboardingFragment -> component.injectOnboardingFragment(this)
        }
    }
}
