/*
 * Sets up the embedded checkout dialog's bottom sheet once the dialog is shown. It finds the sheet
 * view inside the dialog and stores its BottomSheetBehavior on the fragment, where
 * ViewFadeConsumer later reads it to re-expand the sheet. The sheet is then made non-hideable,
 * fully expanded, and given a BottomSheetExpandCallback.
 */
package app.checkout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.tgtg.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final EmbeddedCheckoutFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EmbeddedCheckoutFragment embeddedCheckoutFragment = this.fragment;
        Dialog dialog = embeddedCheckoutFragment.getDialog();
        // getDialog() returns null when the fragment has no dialog, and the sheet view can also be
        // missing; in either case nothing is configured and the fragment's bottomSheetBehavior is
        // left as it was.
        View findViewById = dialog == null ? null : dialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            embeddedCheckoutFragment.bottomSheetBehavior = BottomSheetBehavior.from(findViewById);
            BottomSheetBehavior<View> bottomSheetBehavior = embeddedCheckoutFragment.bottomSheetBehavior;
            bottomSheetBehavior.setHideable(false);
            // A half-expanded ratio of 0.0001 makes the half-expanded height almost zero.
            bottomSheetBehavior.setHalfExpandedRatio(1.0E-4f);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetExpandCallback(embeddedCheckoutFragment));
        }
    }

    public BottomSheetShowListener(EmbeddedCheckoutFragment embeddedCheckoutFragment) {
        this.fragment = embeddedCheckoutFragment;
    }
}
