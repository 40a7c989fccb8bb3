package app.editdata.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract public class HiltComponentActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile is needed for the double-checked lock in generatedComponent(), so other threads see a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltComponentActivity() {
        // Registered in the constructor so the listener exists before any context is attached.
        addOnContextAvailableListener(new app.editdata.hilt.ContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
