package details;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;

/** The detail card; it keeps the Play in-app review token once one has been requested. */
public class DetailCardFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public ReviewInfo reviewInfo;

    public static final class Companion {
        private Companion() {
        }
    }
}
