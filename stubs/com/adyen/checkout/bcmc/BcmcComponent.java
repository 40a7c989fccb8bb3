// Stand-in for Adyen Checkout 4.x BcmcComponent (not on Maven Central): the state of the Bancontact card form. A
// complete card carries the payment stand-in's authorization in place of the encrypted card data.
package com.adyen.checkout.bcmc;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import payments.PaymentStandIn;

public class BcmcComponent {
    private final MutableLiveData<GenericComponentState<CardPaymentMethod>> state = new MutableLiveData<>();

    public BcmcComponent(PaymentMethod paymentMethod) {
    }

    public void observe(LifecycleOwner owner, Observer<? super GenericComponentState<CardPaymentMethod>> observer) {
        state.observe(owner, observer);
    }

    /** The form changed: card number and expiry date (MM/YY). */
    public void onCardChanged(String cardNumber, String expiryDate) {
        // Only 16 to 19 digits and the MM/YY shape are checked, so an expired date or a number
        // that fails the Luhn check passes here, where Adyen's component rejects it.
        boolean valid = cardNumber.replaceAll("[\\s-]", "").matches("\\d{16,19}") && expiryDate.matches("(0[1-9]|1[0-2])/\\d\\d");
        CardPaymentMethod method = new CardPaymentMethod();
        method.setType("bcmc");
        if (valid) {
            String authorization = PaymentStandIn.authorize("bcmc");
            method.setEncryptedCardNumber(authorization);
            method.setEncryptedExpiryMonth(authorization);
            method.setEncryptedExpiryYear(authorization);
        }
        PaymentComponentData<CardPaymentMethod> data = new PaymentComponentData<>();
        data.setPaymentMethod(method);
        state.setValue(new GenericComponentState<>(data, valid, true));
    }
}
