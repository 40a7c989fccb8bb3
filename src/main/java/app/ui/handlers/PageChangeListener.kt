/*
 * Updates the onboarding buttons whenever the pager selects a page, and logs a screen event each
 * time. It shares the animateOnStart flag with the fragment so the back button fades in once per
 * return to the first page.
 */
package app.ui.handlers

import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsEvent
import app.extensions.setVisible

class PageChangeListener(
    val onboardingFragment: OnboardingFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onboardingFragment.analytics.trackEventWithParam(
            AnalyticsEvent.SCREEN_ONBOARDING,
            "Source", onboardingFragment.source
        )

        if (position != 0) {
            // Page 3 is treated as the last page: skip is hidden and got-it fades in.
            if (position != 3) {
                onboardingFragment.binding!!.btnSkip.setVisible(true)
                onboardingFragment.binding!!.btnBack.setVisible(true)
                onboardingFragment.binding!!.btnGotIt.setVisible(false)
            } else {
                onboardingFragment.binding!!.btnSkip.setVisible(false)
                onboardingFragment.binding!!.btnGotIt.setVisible(true)
                OnboardingFragment.fadeIn(onboardingFragment, onboardingFragment.binding!!.btnGotIt)
            }
        } else {
            onboardingFragment.binding!!.btnBack.setVisible(false)
            // This re-arms the fade so the next move to page 1 animates the back button, e.g. 0 →
            // 1 fades it, but 1 → 2 → 1 does not.
            onboardingFragment.animateOnStart = true
        }

        // The back button fades in only on the first arrival at page 1 after page 0.
        if (position == 1 && onboardingFragment.animateOnStart) {
            OnboardingFragment.fadeIn(onboardingFragment, onboardingFragment.binding!!.btnBack)
            onboardingFragment.animateOnStart = false
        }
    }
}
