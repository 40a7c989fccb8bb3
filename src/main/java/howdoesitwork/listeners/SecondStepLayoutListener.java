/*
 * Global-layout callback for the second step that runs the activity's checkStepVisibility on every
 * layout pass of the observed tree.
 */
package howdoesitwork.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class SecondStepLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HowDoesItWorkActivity activity;

    public SecondStepLayoutListener(HowDoesItWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.checkStepVisibility();
    }
}
