package app.ui.base;

import com.app.tgtg.activities.main.MainActivity;

/**
 * The object returned by generatedComponent() is cast to this type so a MainActivity can be injected.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
