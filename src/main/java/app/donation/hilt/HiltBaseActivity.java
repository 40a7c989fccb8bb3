package app.donation.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.BaseActivity;

import components.ComponentManager;

import viewmodels.ViewModelFactories;

public abstract class HiltBaseActivity extends BaseActivity implements ComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so injection runs as soon as a context becomes available.
        addOnContextAvailableListener(new DonationContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads each creating a manager.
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
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
