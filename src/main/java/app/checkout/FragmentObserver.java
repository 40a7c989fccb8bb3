/*
 * A LiveData observer bound to an EmbeddedCheckoutFragment that reacts in one of two ways, chosen
 * by the type number given at construction. Type 0 treats the emitted Boolean as an error flag and
 * shows a generic error dialog. Any other type treats it as the result of creating an order, and
 * either starts payment or moves the checkout to step 2.
 */
package app.checkout;

import android.view.View;

import androidx.lifecycle.Observer;

import app.rating.AlertDialogBuilder;
import app.rating.LoadingController;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.payment.PaymentMethods;

public final class FragmentObserver implements Observer {
    public final int type;
    public final EmbeddedCheckoutFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                final EmbeddedCheckoutFragment checkout = this.owner;
                Boolean showError = (Boolean) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkout, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showError, "it");
                // False does nothing; true builds a dialog tied to the fragment's view, with no
                // close button, that dismisses itself when its OK action runs ErrorDialogListener.
                if (showError) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(checkout.requireActivity());
                    builder.setTitle(R.string.generic_err_undefined_error);
                    builder.setPositiveButton(android.R.string.ok);
                    builder.onPositiveClick = new ErrorDialogListener(checkout);
                    builder.showCloseButton = false;
                    builder.dismissOnAction = true;
                    // requireView throws if the fragment's view has already been destroyed.
                    View view = checkout.requireView();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                    builder.view = view;
                    builder.show();
                }
                break;
            default:
                final EmbeddedCheckoutFragment checkoutFragment = this.owner;
                Boolean created = (Boolean) obj;
                
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(created, "it");
                // On success the selected payment method is used, falling back to the first listed
                // method when none was chosen; that fallback needs a non-empty list.
                if (created) {
                    PaymentMethods method = checkoutFragment.getViewModel().selectedPaymentMethod;
                    if (method == null) {
                        method = checkoutFragment.getViewModel().getPaymentMethods().get(0);
                    }
                    final PaymentMethods paymentMethod = method;
                    // The creation time is recorded in both outcomes, before the next step runs.
                    checkoutFragment.orderCreatedAt = System.currentTimeMillis();
                    // The method is stored on the view model before the payment flow starts with
                    // it.
                    checkoutFragment.getViewModel().setPaymentMethod(paymentMethod);
                    checkoutFragment.startPaymentFlow(paymentMethod);
                }
                else {
                    // On failure the loading popup, if any, is closed and the flow jumps to step
                    // 2.
                    LoadingController controller = checkoutFragment.loadingPopup;
                    if (controller != null) {
                        controller.dismiss();
                    }
                    checkoutFragment.orderCreatedAt = System.currentTimeMillis();
                    checkoutFragment.goToStep(2);
                }
                break;
        }
    }

    public FragmentObserver(EmbeddedCheckoutFragment owner, int n) {
        this.type = n;
        this.owner = owner;
    }
}
