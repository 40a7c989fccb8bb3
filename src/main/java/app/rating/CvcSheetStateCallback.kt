package app.rating

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CvcSheetStateCallback(
    val dialog: CvcBottomSheet
) : BottomSheetBehavior.c_2() {

    override fun b(view: View) {
    }

    /**
     * Reaching the hidden state ends in cancel(), not in CvcCallback.onCancel().
     */
    override fun c(view: View, state: Int) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }
}
