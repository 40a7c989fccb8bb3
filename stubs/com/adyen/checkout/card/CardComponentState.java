// Stand-in for Adyen Checkout's CardComponentState (the card form's data and validity).
package com.adyen.checkout.card;

import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

public class CardComponentState extends PaymentComponentState<CardPaymentMethod> {
    private final String binValue;
    private final String lastFourDigits;

    public CardComponentState(PaymentComponentData<CardPaymentMethod> data, boolean isInputValid, boolean isReady, String binValue, String lastFourDigits) {
        super(data, isInputValid, isReady);
        this.binValue = binValue;
        this.lastFourDigits = lastFourDigits;
    }

    public String getBinValue() {
        return binValue;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }
}
