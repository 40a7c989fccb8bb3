/*
 * Builds one dark TextView at construction. Each show() attaches it to the bottom of the host
 * activity's content frame, sets its margins and schedules its removal after DURATION_MS. The view
 * is reused, so a show() while it is still attached skips the add and only refreshes the margins.
 * offset is read when applyMargins runs, so a new value takes effect on the next show() or
 * applyMargins() call.
 */
package app.rating;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A snackbar-like message bar at the bottom of an activity. offset is the extra bottom margin
 * that keeps the bar above the system bars; applyMargins lays the bar out with it.
 */
public final class BottomMessageBar {
    private static final long DURATION_MS = 3000L;
    private static final int MARGIN_DP = 16;

    /** The screen the bar shows on (set at creation; callers may re-point it before show()). */
    public Activity host;
    private final TextView bar;
    private final int baseMargin;
    public int offset;

    public BottomMessageBar(Activity activity) {
        host = activity;
        // MARGIN_DP converted to pixels for this display, for example 16 dp at density 2.0 gives
        // 32 px. The same value serves as both margin and padding.
        baseMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGIN_DP,
                activity.getResources().getDisplayMetrics());
        bar = new TextView(activity);
        bar.setBackgroundColor(Color.parseColor("#323232"));
        bar.setTextColor(Color.WHITE);
        bar.setPadding(baseMargin, baseMargin, baseMargin, baseMargin);
    }

    public void setText(int resId) {
        bar.setText(resId);
    }

    /** Adds the bar to the activity's content and removes it again after a few seconds. */
    public void show() {
        ViewGroup content = host.findViewById(android.R.id.content);
        if (bar.getParent() == null) {
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        applyMargins();
        bar.postDelayed(() -> {
            if (bar.getParent() != null) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
        }, DURATION_MS);
    }

    /** Puts the bar baseMargin plus offset above the bottom edge. */
    public void applyMargins() {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // The bar only has layout params once it has been added to a parent, so before the first
        // show() this method does nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.setMargins(baseMargin, baseMargin, baseMargin, baseMargin + offset);
            bar.setLayoutParams(margins);
        }
    }
}
