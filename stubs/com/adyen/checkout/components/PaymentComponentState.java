// Stand-in for Adyen Checkout's PaymentComponentState (a component's data and whether it is valid).
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public abstract class PaymentComponentState<PaymentMethodDetailsT extends PaymentMethodDetails> {
    private final PaymentComponentData<PaymentMethodDetailsT> paymentComponentData;
    private final boolean isInputValid;
    private final boolean isReady;

    public PaymentComponentState(PaymentComponentData<PaymentMethodDetailsT> paymentComponentData, boolean isInputValid, boolean isReady) {
        this.paymentComponentData = paymentComponentData;
        this.isInputValid = isInputValid;
        this.isReady = isReady;
    }

    public PaymentComponentData<PaymentMethodDetailsT> getData() {
        return paymentComponentData;
    }

    public boolean isInputValid() {
        return isInputValid;
    }

    public boolean isReady() {
        return isReady;
    }

    public boolean isValid() {
        return isInputValid && isReady;
    }
}
