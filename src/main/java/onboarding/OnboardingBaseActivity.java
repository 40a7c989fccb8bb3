/*
 * Supplies the Hilt activity component to the onboarding host and its fragments, without injecting
 * the activity itself. The component manager is created lazily on first request, and view models
 * are built through Hilt's factory.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the onboarding host: the activity component that the hosted onboarding fragment is
 * injected from.
 */
public abstract class OnboardingBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /** The host itself has nothing injected; its fragments get theirs from this component. */
    protected void setUp() {
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under the lock means concurrent first calls still
        // create a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the platform default factory for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
