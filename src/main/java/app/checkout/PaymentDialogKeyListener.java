/*
 * Handles the back key on the embedded checkout's payment dialog. When the key is released, it
 * closes any loading popup, then either puts the checkout back into a retryable state or dismisses
 * the dialog.
 */
package app.checkout;

import app.rating.LoadingController;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PaymentDialogKeyListener implements DialogInterface.OnKeyListener {
    public final EmbeddedCheckoutFragment owner;

    public PaymentDialogKeyListener(EmbeddedCheckoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        final EmbeddedCheckoutFragment owner = this.owner;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only the non-DOWN event of a back press is handled, so the DOWN event returns false.
        if (event.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            LoadingController loadingPopup = owner.loadingPopup;
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }

            // Past step 1, the buttons are re-enabled and retryPayment(false) runs instead of
            // closing. At step 1 or below, the dialog is dismissed.
            if (owner.currentStep > 1) {
                owner.setBuyButtonEnabled(true);
                owner.setOtherPaymentEnabled(true);
                owner.retryPayment(false);
            } else {
                owner.dismiss();
            }
            // Returning true consumes the event, so the dialog's default back handling does not
            // run.
            return true;
        }

        return false;
    }
}
