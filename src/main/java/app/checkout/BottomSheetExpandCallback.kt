package app.checkout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Stops the sheet from resting part-way through a drag. Any drag expands it fully.
 */
class BottomSheetExpandCallback(val parentFragment: EmbeddedCheckoutFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Force the bottomsheet to be expanded as soon as it is dragged
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            parentFragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Slide offsets are ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

}
