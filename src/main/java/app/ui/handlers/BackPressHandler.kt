package app.ui.handlers

import androidx.activity.OnBackPressedCallback
import util.DimensionUtils

/**
 * Enabled from construction, so it consumes every back press, even on page 0 where nothing
 * happens.
 */
class BackPressHandler(
    val onboardingFragment: OnboardingFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Nothing to do while the pager is on its first page.
        if (onboardingFragment.binding!!.onboardingViewPager.currentItem == 0) {
            return
        }
        val view = onboardingFragment.binding!!.onboardingViewPager
        DimensionUtils.showPreviousPage(view)
    }
}
