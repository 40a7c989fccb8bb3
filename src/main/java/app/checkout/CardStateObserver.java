/*
 * Keeps the payment fragment's pay button in step with a card form's state. Each change enables
 * the button only while the state is valid, and replaces its click action with a CardPaymentSubmit
 * that holds this latest state and the same CardComponent, so a tap always submits the current
 * card data.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.adyen.checkout.card.CardComponent;
import com.adyen.checkout.card.CardComponentState;

import app.databinding.CheckoutFragmentBinding;
import sa.ViewUtils;

public final class CardStateObserver implements Observer {
    public final PaymentFragment fragment;
    public final CardComponent cardComponent;

    @Override
    public final void onChanged(Object obj) {
        PaymentFragment paymentFragment = this.fragment;
        CardComponent cardComponent = this.cardComponent;
        CardComponentState cardComponentState = (CardComponentState) obj;
        // Once the fragment's view is gone, getView() returns null and late state changes are
        // dropped without touching the binding.
        if (paymentFragment.getView() != null) {
            CheckoutFragmentBinding checkoutFragmentBinding = paymentFragment.binding;
            checkoutFragmentBinding.btnPay.setEnabled(cardComponentState.isValid());
            CheckoutFragmentBinding checkoutFragmentBinding2 = paymentFragment.binding;
            Button button = checkoutFragmentBinding2.btnPay;
            ViewUtils.setOnClickAction(button, new CardPaymentSubmit(paymentFragment, cardComponentState, cardComponent));
        }
    }

    public CardStateObserver(PaymentFragment paymentFragment, CardComponent cardComponent) {
        this.fragment = paymentFragment;
        this.cardComponent = cardComponent;
    }
}
