/*
 * Gives an onboarding page's animation, title and body views named fields, so callers avoid
 * repeated lookups. inflate builds the layout and hands it to bind, which casts the root to
 * LinearLayout and finds the three children by id. A root of another type throws
 * ClassCastException, and a missing id leaves its field null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View holder of onboarding_item: one pager page with its animation, title and body.
 */
public final class OnboardingItemBinding {
    private final LinearLayout rootView;

    public final LottieAnimationView lottieAnimationView;
    public final TextView tvTitle;
    public final TextView tvBody;

    private OnboardingItemBinding(LinearLayout rootView, LottieAnimationView lottieAnimationView,
            TextView tvTitle, TextView tvBody) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view keeps root as the layout's own view;
        // inflating with attach true would return the parent instead. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingItemBinding bind(View root) {
        return new OnboardingItemBinding((LinearLayout) root,
                root.findViewById(R.id.lottieAnimationView),
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvBody));
    }
}
