package app.rating

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CvcSheetStateCallback(
    val dialog: CvcBottomSheet
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
    }

    /**
     * Reaching the hidden state ends in cancel(), which the sheet reports as CvcCallback.onCancel().
     */
    override fun onStateChanged(view: View, state: Int) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }
}
