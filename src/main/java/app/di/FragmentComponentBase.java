/*
 * Serves as the fragment-level Hilt component. The view-model factory entry point forwards to an
 * abstract getter, and injection of the onboarding, login and location picker fragments is left
 * abstract. The checkout Injectable hook is met with an empty body.
 */
package app.di;

import app.ui.handlers.OnboardingFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import locationpicker.LocationPickerFragment;

import login.LoginFragment;

public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, app.checkout.Injectable {

    /**
     * Injects the checkout sheet (HiltBottomSheetFragment.onAttach). It has no injected fields: its
     * view model comes from the host activity's Hilt factory.
     */
    @Override
    public void inject() {
    }

    /**
     * getHiltInternalFactoryFactory returns this unchanged on every call.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory();

    /**
     * These inject methods are declared here, not taken from an implemented interface.
     */
    public abstract void injectOnboardingFragment(OnboardingFragment onboardingFragment);

    public abstract void injectLoginFragment(LoginFragment loginFragment);

    public abstract void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment);

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getInternalFactoryFactory();
    }
}
