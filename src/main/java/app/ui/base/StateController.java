/*
 * Holds the views given at construction and enables or disables them all in one call, dimming
 * disabled ones to half opacity. enabled records the last requested state and starts as true,
 * although the views are left untouched until the first setEnabled.
 */
package app.ui.base;

import android.view.View;

/**
 * Enables or disables a group of views together (e.g. a form's inputs and its submit button while a
 * request runs). DelayedRunnable kind 0 calls setEnabled later on the main thread.
 */
public class StateController {
    private final View[] views;
    private boolean enabled = true;

    public StateController(View... views) {
        this.views = views;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (View view : views) {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
