package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.settings.UserSettings2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base class that injects the fragment through Hilt. It gives the fragment and its inflater a
 * wrapped context.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements ij.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltBottomSheetFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Null is returned only before attach, while no context is set yet; otherwise the wrapper
        // is created on first use.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else 
        {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object j() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager,
        // and the lock ensures only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    public final void initContext() {
        // The wrapper is built once and reused for the fragment's lifetime.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextInitialized = ej.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContext();
        // The injected flag limits injection to one run, even if both onAttach overloads are
        // called.
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) this.j();
            // This cast throws ClassCastException for any subclass other than
            // EmbeddedCheckoutFragment.
            EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper context so inflated views use it.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails this check, which is why these fragments must
        // not be retained.
        UserSettings2.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) this.j();
            EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
