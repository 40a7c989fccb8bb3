/*
 * Holds the onboarding screen's pager, tab dots and four buttons. inflate creates
 * fragment_onboarding without attaching it, adds it to the parent only when asked, and hands it to
 * bind, which finds each view by id. The root stays private and is reached through getRoot as a
 * FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View holder of fragment_onboarding: the pager, its tab dots and the Back / Next / Skip / Got it buttons.
 */
public final class FragmentOnboardingBinding {
    private final FrameLayout rootView;

    public final ViewPager2 onboardingViewPager;
    public final TabLayout onboardingTabLayout;
    public final Button btnBack;
    public final Button btnNext;
    public final Button btnSkip;
    public final Button btnGotIt;

    private FragmentOnboardingBinding(FrameLayout rootView, ViewPager2 onboardingViewPager,
            TabLayout onboardingTabLayout, Button btnBack, Button btnNext, Button btnSkip, Button btnGotIt) {
        this.rootView = rootView;
        this.onboardingViewPager = onboardingViewPager;
        this.onboardingTabLayout = onboardingTabLayout;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.btnGotIt = btnGotIt;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(View root) {
        // Lookups here are unchecked: a missing id leaves that field null instead of throwing,
        // e.g. a layout without btnGotIt gives a null btnGotIt. The root cast needs a FrameLayout.
        return new FragmentOnboardingBinding((FrameLayout) root,
                root.findViewById(R.id.onboardingViewPager),
                root.findViewById(R.id.onboardingTabLayout),
                root.findViewById(R.id.btnBack),
                root.findViewById(R.id.btnNext),
                root.findViewById(R.id.btnSkip),
                root.findViewById(R.id.btnGotIt));
    }
}
