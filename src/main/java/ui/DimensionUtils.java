/*
 * Edits a view's margin in place and sets its layout params again so the change takes effect. The
 * set methods replace a margin, and the add methods increase it.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

/** Margin helpers for views laid out from window insets. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static void setTopMargin(View view, int margin) {
        // The view's layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        // Setting the params again is what requests a new layout.
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }

    /** Adds margin to the view's top margin. */
    public static void addTopMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds to the current value: a 16 px margin plus 24 becomes 40, and a second call makes
        // 64.
        params.topMargin += margin;
        view.setLayoutParams(params);
    }

    /** Adds margin to the view's bottom margin. */
    public static void addBottomMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin += margin;
        view.setLayoutParams(params);
    }
}
