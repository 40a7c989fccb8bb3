/*
 * Owns the application's single DI component, built on first request from the module instances
 * listed here. That component injects MainApplication's fields before Application.onCreate runs.
 */
package base;

import android.app.Application;

import app.di.AppComponentImpl;

import appmodule.ApplicationModule;

import com.app.tgtg.MainApplication;

import networkmodule.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import databasemodule.DatabaseModule;

import devicemodule.DeviceModule;

import usersettings.AppSettingsModule;

/**
 * Creates the application component and injects the application before its onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Passing this gives the component the application context. The supplier runs when the manager
     * first builds its component.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
        () -> new AppComponentImpl(new ApplicationContextModule(this), new DeviceModule(),
            new AppSettingsModule(), new DatabaseModule(), new NetworkModule(), new ApplicationModule()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppComponentImpl) generatedComponent()).injectApplication((MainApplication) this);
        super.onCreate();
    }
}
