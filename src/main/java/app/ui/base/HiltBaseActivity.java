package app.ui.base;

import androidx.lifecycle.h0_2;

import app.ui.callbacks.BaseActivity;

public abstract class HiltBaseActivity extends BaseActivity implements ij.b_2 {

    /**
     * volatile lets threads that skip the lock in j() see a fully built manager under
     * double-checked locking.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so injection happens as soon as a context exists.
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public final Object j() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    @Override
    public final h0_2.b_2 getDefaultViewModelProviderFactory() {
        return gj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
