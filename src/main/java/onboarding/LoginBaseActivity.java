/*
 * Supplies the Hilt activity component for the login landing and injects LoginActivity from it
 * once a context is available. It also swaps in Hilt's view model factory so that injected view
 * models resolve.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentBase;
import app.ui.callbacks.BaseActivity;

import com.app.tgtg.activities.login.LoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the login landing: injects LoginActivity from the activity component as soon as a
 * context exists.
 */
public abstract class LoginBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injection so it runs once per instance, even if the listener fires again.
     */
    private boolean injected = false;

    public LoginBaseActivity() {
        // ComponentActivity dispatches the context during its onCreate, so fields are injected
        // before the subclass's code after super.onCreate. The cast requires the concrete class to
        // be LoginActivity; any other subclass fails with ClassCastException.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ActivityComponentBase) generatedComponent()).injectLoginActivity((LoginActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the manager once, on the first call
        // from any thread.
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
        // Hilt's factory wraps the default one, which is still used for view models that Hilt does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
