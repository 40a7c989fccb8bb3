/*
 * Injects the owning activity once its context becomes available, through the activity's generated
 * component cast to the MainActivity injector.
 */
package app.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.main.MainActivity;

public final class ComponentContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public ComponentContextListener(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.owner;
        // The flag is set before injecting, so repeated callbacks inject only once; the owner must
        // be a MainActivity for the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
