package providers;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import storage.SettingsStore;
import usersettings.UserSettings2;

public final class ModuleProviders {

    private ModuleProviders() {
    }

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    public static SettingsStore provideSettingsStore(UserSettings2 module) {
        return SettingsStore.INSTANCE;
    }
}
