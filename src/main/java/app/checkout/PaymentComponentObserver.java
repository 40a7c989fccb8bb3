/*
 * Observes payment component states for PaymentFragment, with kind choosing the method: 0 handles
 * a Google Pay state, 1 an MB WAY state, and any other kind a state submitted through
 * IdealPaymentSubmit. A valid Google Pay state starts authorization at once. The other two kinds
 * only update the pay button and rebind its click to a submit action holding the latest state.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.adyen.checkout.core.model.ModelObject;
import com.adyen.checkout.googlepay.GooglePayComponentState;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.databinding.CheckoutFragmentBinding;
import app.formatting.PriceFormatter;
import sa.ViewUtils;

public final class PaymentComponentObserver implements Observer {
    public final int kind;
    public final PaymentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentFragment paymentFragment = this.fragment;
                GooglePayComponentState googlePayComponentState = (GooglePayComponentState) obj;
                // A null or invalid Google Pay state is ignored; only a valid one builds a payload
                // and authorizes.
                if (googlePayComponentState != null && googlePayComponentState.isValid()) {
                    ModelObject.Serializer<PaymentMethodDetails> serializer = PaymentMethodDetails.SERIALIZER;
                    PaymentMethodDetails paymentMethod = googlePayComponentState.getData().getPaymentMethod();
                    // The payment method details are serialized and turned into a string. That
                    // string goes into the payload together with the view model's payment type
                    // name and the label adyenAuthorizationPayload.
                    String obj2 = serializer.serialize(paymentMethod).toString();
                    PaymentMethods methods = paymentFragment.getViewModel().getPaymentMethods();
                    PaymentType paymentType = methods.getPaymentType();
                    paymentFragment.setAuthorizationPayload(new AuthorizationPayload(null, null, false, paymentType.name(), "adyenAuthorizationPayload", obj2, null, null, null, null, 963, null));
                    // authorizePayment runs right after the payload is set, so it sees this
                    // payload.
                    paymentFragment.authorizePayment();
                    return;
                }
                return;
            case 1:
                PaymentFragment paymentFragment2 = this.fragment;
                GenericComponentState genericComponentState = (GenericComponentState) obj;
                if (paymentFragment2.getView() != null) {
                    CheckoutFragmentBinding checkoutFragmentBinding = paymentFragment2.binding;
                    checkoutFragmentBinding.btnPay.setEnabled(genericComponentState.isValid());
                    // Unlike the other kinds, MB WAY also relabels the pay button with the MB WAY
                    // title and the formatted total price, then refreshes the button.
                    paymentFragment2.setPayButtonText(PaymentType.MBWAY.getTitleResId(), PriceFormatter.format(paymentFragment2.getTotalPrice(), 1));
                    paymentFragment2.refreshPayButton();
                    CheckoutFragmentBinding checkoutFragmentBinding2 = paymentFragment2.binding;
                    Button button = checkoutFragmentBinding2.btnPay;
                    ViewUtils.setOnClickAction(button, new MbwayPaymentSubmit(paymentFragment2, genericComponentState));
                    return;
                }
                return;
            default:
                PaymentFragment paymentFragment3 = this.fragment;
                GenericComponentState genericComponentState2 = (GenericComponentState) obj;
                if (paymentFragment3.getView() != null) {
                    CheckoutFragmentBinding checkoutFragmentBinding3 = paymentFragment3.binding;
                    // Follows the same pattern as MB WAY but without the relabel: the button is
                    // enabled only for valid state, and its click is rebound on each update so
                    // that it submits the latest state.
                    checkoutFragmentBinding3.btnPay.setEnabled(genericComponentState2.isValid());
                    CheckoutFragmentBinding checkoutFragmentBinding4 = paymentFragment3.binding;
                    Button button2 = checkoutFragmentBinding4.btnPay;
                    ViewUtils.setOnClickAction(button2, new IdealPaymentSubmit(paymentFragment3, genericComponentState2));
                    return;
                }
                return;
        }
    }

    public PaymentComponentObserver(PaymentFragment paymentFragment, int i) {
        this.kind = i;
        this.fragment = paymentFragment;
    }
}
