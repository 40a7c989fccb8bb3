/*
 * Sheet callback that cancels the given share dialog once its sheet reaches the hidden state, for
 * example after being swiped away; sliding is ignored.
 */
package app.rating

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHiddenCallback(val dialog: ShareSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }
}
