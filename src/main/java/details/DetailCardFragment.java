/*
 * A fragment for the detail card that keeps the Play in-app review token in a public field and can
 * ask its view to be measured and drawn again.
 */
package details;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;

/** The detail card; it keeps the Play in-app review token once one has been requested. */
public class DetailCardFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public ReviewInfo reviewInfo;

    /** Redraws the card from its current state (lays its view out again). */
    public void update() {
        // getView is null before the view is created and after it is destroyed, and update then
        // does nothing.
        android.view.View view = getView();
        if (view != null) {
            // requestLayout schedules a new measure and layout pass, and invalidate schedules a
            // redraw even when the size stays the same.
            view.requestLayout();
            view.invalidate();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /** Told when the order-rating sheet is closed or the overall score has been sent. */
    public interface RatingListener extends RatingCallbacks {
    }
}
