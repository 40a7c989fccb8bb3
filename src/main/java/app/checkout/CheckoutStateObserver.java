/*
 * Handles two kinds of LiveData updates for PaymentFragment, with kind fixed at construction. Kind
 * 0 receives an order id once ordering is done and clears the loading state. If strong biometrics
 * are available, it asks through a non-cancelable dialog whether to enable them and locks the
 * checkout controls behind that dialog. Otherwise it confirms the view model's pending order
 * directly. Any other kind receives a generic component state: it enables the pay button only for
 * valid state and rebinds the button's click to a ComponentPaymentSubmit holding that state.
 */
package app.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;

import app.databinding.CheckoutBinding;
import app.databinding.CheckoutFragmentBinding;
import app.rating.AlertDialogBuilder;
import sa.ViewUtils;

public final class CheckoutStateObserver implements Observer {
    public final int kind;
    public final PaymentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // kind selects which of the fragment's LiveData sources this observer was registered on
        switch (this.kind) {
            case 0: {
                String orderId = (String) obj;
                PaymentFragment paymentFragment = this.fragment;
                // Loading is cleared before either branch, so it is off both when the dialog
                // appears and when the order is confirmed directly.
                paymentFragment.setLoading(false);
                // 15 requests strong biometric authenticators; 0 means they can be used
                if (BiometricManager.from(paymentFragment.requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(paymentFragment.requireActivity());
                    alertDialogBuilder.title = paymentFragment.getString(R.string.checkout_enble_biometrics_title);
                    alertDialogBuilder.message = paymentFragment.getString(R.string.checkout_enble_biometrics_description);
                    alertDialogBuilder.setPositiveButton(R.string.checkout_enble_biometrics_btn_yes);
                    // Yes runs ProceedWithPaymentAction and No runs StoreCardNoBioAction, and each
                    // is given the order id from this update.
                    alertDialogBuilder.onPositiveClick = new ProceedWithPaymentAction(paymentFragment, orderId);
                    alertDialogBuilder.setNegativeButton(R.string.checkout_enble_biometrics_btn_no);
                    alertDialogBuilder.negativeListener = new StoreCardNoBioAction(paymentFragment, orderId);
                    // Back presses and outside taps do not close the dialog, so only its two
                    // buttons can end it.
                    alertDialogBuilder.cancelable = false;
                    alertDialogBuilder.view = paymentFragment.requireView();
                    alertDialogBuilder.show();
                    CheckoutFragmentBinding checkoutFragmentBinding = paymentFragment.binding;
                    // While the dialog is up, the pay button, the secondary button and the
                    // selector view are disabled so nothing else in the payment screen can be
                    // started behind it.
                    checkoutFragmentBinding.btnPay.setEnabled(false);
                    CheckoutFragmentBinding checkoutFragmentBinding2 = paymentFragment.binding;
                    checkoutFragmentBinding2.btnSecondary.setEnabled(false);
                    CheckoutFragmentBinding checkoutFragmentBinding3 = paymentFragment.binding;
                    checkoutFragmentBinding3.selectorView.setClickable(false);
                    CheckoutFragmentBinding checkoutFragmentBinding4 = paymentFragment.binding;
                    // The embedded checkout is looked up only when paymentContainer has child
                    // views; the fragment tagged CHECKOUT in the parent manager is cast to
                    // EmbeddedCheckoutFragment, so that tag must belong to one.
                    if (checkoutFragmentBinding4.paymentContainer.getChildCount() > 0) {
                        Fragment checkoutFragment = paymentFragment.getParentFragmentManager().findFragmentByTag("CHECKOUT");
                        if (checkoutFragment != null) {
                            EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) checkoutFragment;
                            CheckoutBinding checkoutBinding = embeddedCheckoutFragment.binding;
                            ViewGroup viewGroup = checkoutBinding.contentLayout;
                            // Transparent clickable overlay that blocks taps on the embedded checkout
                            View imageView = new ImageView(embeddedCheckoutFragment.requireContext());
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            imageView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(embeddedCheckoutFragment.requireContext(), android.R.color.transparent));
                            imageView.setClickable(true);
                            viewGroup.addView(imageView);
                        }
                        CheckoutFragmentBinding checkoutFragmentBinding5 = paymentFragment.binding;
                        // paymentContainer is asked to lay out again after the overlay is added,
                        // and this also happens when no CHECKOUT fragment was found.
                        checkoutFragmentBinding5.paymentContainer.requestLayout();
                    }
                } else {
                    // This branch ignores the order id from the update and uses the view model's
                    // pending order id. A non-null id is confirmed and a null id shows the payment
                    // error; result only records which of the two happened.
                    String pendingOrderId = paymentFragment.getViewModel().getPendingOrderId();
                    kotlin.Unit result;
                    if (pendingOrderId == null) {
                        result = null;
                    } else {
                        paymentFragment.confirmOrder(pendingOrderId);
                        result = kotlin.Unit.INSTANCE;
                    }
                    if (result == null) {
                        paymentFragment.showPaymentError();
                    }
                }
                return;
            }
            default: {
                PaymentFragment paymentFragment2 = this.fragment;
                GenericComponentState genericComponentState = (GenericComponentState) obj;
                // Updates that arrive after the fragment's view is destroyed are ignored.
                if (paymentFragment2.getView() != null) {
                    CheckoutFragmentBinding checkoutFragmentBinding6 = paymentFragment2.binding;
                    checkoutFragmentBinding6.btnPay.setEnabled(genericComponentState.isValid());
                    CheckoutFragmentBinding checkoutFragmentBinding7 = paymentFragment2.binding;
                    Button button = checkoutFragmentBinding7.btnPay;
                    ViewUtils.setOnClickAction(button, new ComponentPaymentSubmit(paymentFragment2, genericComponentState));
                }
                return;
            }
        }
    }

    public CheckoutStateObserver(PaymentFragment paymentFragment, int i) {
        this.kind = i;
        this.fragment = paymentFragment;
    }
}
