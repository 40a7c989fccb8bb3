/*
 * Static provider methods. provideContext hands off to Hilt's generated ApplicationContextModule
 * factory, while provideSettingsStore ignores its module and always returns
 * SettingsStore.INSTANCE. The private constructor prevents instances.
 */
package providers;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import storage.SettingsStore;
import usersettings.AppSettingsModule;

public final class ModuleProviders {

    private ModuleProviders() {
    }

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    public static SettingsStore provideSettingsStore(AppSettingsModule module) {
        return SettingsStore.INSTANCE;
    }
}
