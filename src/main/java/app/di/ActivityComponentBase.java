/*
 * Serves as the activity-level Hilt component. Each Hilt entry-point method it implements forwards
 * to an abstract method that a concrete subclass provides. The app's own injector interfaces are
 * met either by abstract inject methods or by empty bodies. The fragment and view component
 * builders, and the view-model factory, are all obtained through these forwards.
 */
package app.di;

import app.ui.base.MainActivityInjector;

import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.main.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent, MainActivityInjector,
    app.donation.hilt.ActivityComponent, app.editdata.hilt.ActivityReadyCallback,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint {

    /**
     * fragmentComponentBuilder returns whatever this returns on each call, so the subclass decides
     * whether a builder is new each time.
     */
    public abstract FragmentComponentBuilder newFragmentCBuilder();

    public abstract ViewComponentBuilder newViewCBuilder();

    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectLoginActivity(LoginActivity loginActivity);

    /**
     * getHiltInternalFactoryFactory forwards here, so the view-model factory that Hilt uses for
     * this activity comes from the subclass.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory createInternalFactoryFactory();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createInternalFactoryFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return newFragmentCBuilder();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return newViewCBuilder();
    }

    /**
     * DonationActivity's hook (app.donation.hilt.DonationContextListener). It has no injected
     * fields: its view models come from the Hilt view-model factory.
     */
    @Override
    public void injectDonationActivity() {
    }

    /**
     * EditDataActivity's hook (app.editdata.hilt.ContextListener). It has no injected fields: its
     * view model comes from the Hilt view-model factory.
     */
    @Override
    public void onActivityReady() {
    }
}
