package app.editdata.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

abstract public class HiltComponentActivity extends BaseActivity implements ij.b_2 {
    /**
     * volatile is needed for the double-checked lock in j(), so other threads see a fully built
     * manager.
     */
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltComponentActivity() {
        // Registered in the constructor so the listener exists before any context is attached.
        addOnContextAvailableListener(new app.editdata.hilt.ContextListener(this));
    }

    @Override
    public final Object j() {
    // Double-checked locking so the component manager is created only once
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }

    return componentManager.j();
  }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gj.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

}
