// Stand-in for Adyen Checkout 4.x PaymentComponentData (not on Maven Central): what a component hands over for payment.
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.core.model.ModelObject;

/**
 * Only the details here; Adyen's also holds amount and storePaymentMethod.
 */
public class PaymentComponentData<PaymentMethodDetailsT extends PaymentMethodDetails> extends ModelObject {
    private PaymentMethodDetailsT paymentMethod;

    public PaymentMethodDetailsT getPaymentMethod() { return paymentMethod; }

    public void setPaymentMethod(PaymentMethodDetailsT paymentMethod) { this.paymentMethod = paymentMethod; }
}
