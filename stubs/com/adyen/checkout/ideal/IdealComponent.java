// Stand-in for Adyen Checkout 4.x IdealComponent (not on Maven Central): the iDEAL issuer list and the state of the
// choice. A chosen bank carries the payment stand-in's authorization in place of the bank's redirect.
package com.adyen.checkout.ideal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.paymentmethods.Issuer;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.IdealPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import java.util.List;
import payments.PaymentStandIn;

public class IdealComponent {
    private final MutableLiveData<List<Issuer>> issuers = new MutableLiveData<>();
    private final MutableLiveData<GenericComponentState<IdealPaymentMethod>> state = new MutableLiveData<>();

    public IdealComponent(PaymentMethod paymentMethod) {
        issuers.setValue(paymentMethod.getIssuers());
    }

    public void observe(LifecycleOwner owner, Observer<? super GenericComponentState<IdealPaymentMethod>> observer) {
        state.observe(owner, observer);
    }

    public void observeIssuers(LifecycleOwner owner, Observer<? super List<Issuer>> observer) {
        issuers.observe(owner, observer);
    }

    /** The user picked the bank at [position] of the list. */
    public void selectIssuer(int position) {
        List<Issuer> list = issuers.getValue();
        boolean valid = list != null && position >= 0 && position < list.size();
        IdealPaymentMethod method = new IdealPaymentMethod();
        if (valid) {
            method.setIssuer(list.get(position).getId());
            method.setAuthorization(PaymentStandIn.authorize("ideal"));
        }
        PaymentComponentData<IdealPaymentMethod> data = new PaymentComponentData<>();
        data.setPaymentMethod(method);
        state.setValue(new GenericComponentState<>(data, valid, true));
    }
}
