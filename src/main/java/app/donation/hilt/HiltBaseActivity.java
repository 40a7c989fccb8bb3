/*
 * Base activity that registers the injection listener in its constructor, so injection runs once
 * the context is available. It lazily creates one component manager per instance. Its default
 * view-model factory wraps the superclass's factory in the library's activity factory.
 */
package app.donation.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new DonationContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check under the lock together make sure only one
        // manager is ever created, even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
