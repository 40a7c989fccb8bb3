// Stand-in for Adyen Checkout 4.x GenericComponentState (not on Maven Central): a component's current data and validity.
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

/**
 * Stands alone, while Adyen's GenericComponentState extends PaymentComponentState, so it cannot be
 * passed as one.
 */
public class GenericComponentState<PaymentMethodDetailsT extends PaymentMethodDetails> {
    private final PaymentComponentData<PaymentMethodDetailsT> data;
    private final boolean isInputValid;
    private final boolean isReady;

    public GenericComponentState(PaymentComponentData<PaymentMethodDetailsT> data, boolean isInputValid, boolean isReady) {
        this.data = data;
        this.isInputValid = isInputValid;
        this.isReady = isReady;
    }

    public PaymentComponentData<PaymentMethodDetailsT> getData() { return data; }

    public boolean isInputValid() { return isInputValid; }

    public boolean isReady() { return isReady; }

    public boolean isValid() { return isInputValid && isReady; }
}
