/*
 * Handles OK on the checkout sheet's payment error. The loading popup is hidden, then the sheet
 * goes back to checkout through retryPayment(false).
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK on the checkout sheet's generic payment error: the loading popup goes and the sheet goes back
 * to checkout so the user can try again.
 */
public final class ErrorDialogListener implements Function0<Unit> {
    public final EmbeddedCheckoutFragment fragment;

    public ErrorDialogListener(EmbeddedCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // The loading popup may not exist, hence the null check.
        if (fragment.loadingPopup != null) {
            fragment.loadingPopup.hide();
        }
        // The retry runs only while the fragment is attached; after removal, OK only hides the
        // popup.
        if (fragment.isAdded()) {
            fragment.retryPayment(false);
        }
        return Unit.INSTANCE;
    }
}
