/*
 * Shared stateless listener that, on any touch event, fires the view's click and then hides it;
 * returning false leaves the touch unconsumed.
 */
package app.ui.base;

import android.view.MotionEvent;
import android.view.View;

public final class HideOnTouchListener implements View.OnTouchListener {
    public static final HideOnTouchListener INSTANCE = new HideOnTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initMarker = UpdateFragment.INIT_MARKER;
        view.performClick();
        view.setVisibility(View.GONE);
        return false;
    }
}
