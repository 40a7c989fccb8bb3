// Stand-in for Adyen Checkout 4.x MBWayComponent (not on Maven Central): the state of the MB WAY form. A complete phone
// number carries the payment stand-in's authorization in place of the approval in the MB WAY app.
package com.adyen.checkout.mbway;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.MBWayPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import payments.PaymentStandIn;

public class MBWayComponent {
    private final MutableLiveData<GenericComponentState<MBWayPaymentMethod>> state = new MutableLiveData<>();

    /**
     * The payment method argument is ignored here; Adyen's component keeps it.
     */
    public MBWayComponent(PaymentMethod paymentMethod) {
    }

    public void observe(LifecycleOwner owner, Observer<? super GenericComponentState<MBWayPaymentMethod>> observer) {
        state.observe(owner, observer);
    }

    /** The form's phone number changed. */
    public void onPhoneNumber(String phoneNumber) {
        String number = phoneNumber.replaceAll("[\\s-]", "");
        boolean valid = number.matches("\\+?\\d{9,15}");
        MBWayPaymentMethod method = new MBWayPaymentMethod();
        if (valid) method.setTelephoneNumber(number + " " + PaymentStandIn.authorize("mbway"));
        PaymentComponentData<MBWayPaymentMethod> data = new PaymentComponentData<>();
        data.setPaymentMethod(method);
        state.setValue(new GenericComponentState<>(data, valid, true));
    }
}
