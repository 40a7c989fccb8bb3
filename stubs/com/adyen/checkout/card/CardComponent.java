// Stand-in for Adyen Checkout's CardComponent (the Adyen card form's component): holds the card
// payment method and the latest state of the form.
package com.adyen.checkout.card;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public class CardComponent {
    private final PaymentMethod paymentMethod;
    private final MutableLiveData<CardComponentState> state = new MutableLiveData<>();

    public CardComponent(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void observe(LifecycleOwner owner, Observer<? super CardComponentState> observer) {
        state.observe(owner, observer);
    }

    public CardComponentState getState() {
        return state.getValue();
    }

    /** The form reports a new state (typing in the card fields). */
    public void notifyStateChanged(CardComponentState newState) {
        state.setValue(newState);
    }
}
