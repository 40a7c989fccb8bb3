/*
 * Catches the back key on the Braintree payment sheet so that releasing it calls
 * closeSheet(false). Returning true stops the dialog's default back handling, and the DOWN event
 * is left alone.
 */
package app.checkout;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PaymentSheetKeyListener implements DialogInterface.OnKeyListener {
    public final BraintreePaymentFragment owner;

    public PaymentSheetKeyListener(BraintreePaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        final BraintreePaymentFragment owner = this.owner;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        if (event.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            owner.closeSheet(false);
            return true;
        }

        return false;
    }
}
