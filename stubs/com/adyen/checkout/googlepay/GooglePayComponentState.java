// Stand-in for Adyen Checkout's GooglePayComponentState.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

/**
 * Omits the PaymentData Adyen's class also keeps.
 */
public class GooglePayComponentState extends PaymentComponentState<GooglePayPaymentMethod> {
    public GooglePayComponentState(PaymentComponentData<GooglePayPaymentMethod> data, boolean isInputValid, boolean isReady) {
        super(data, isInputValid, isReady);
    }
}
