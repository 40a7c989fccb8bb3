/*
 * Scroll callback that calls the activity's checkStepVisibility each time the observed view tree
 * reports a scroll change.
 */
package howdoesitwork.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HowDoesItWorkActivity activity;

    public ScrollChangedListener(HowDoesItWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        activity.checkStepVisibility();
    }
}
