// Stand-in for Adyen Checkout 4.x ComponentAvailableCallback (not on Maven Central).
package com.adyen.checkout.components;

import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public interface ComponentAvailableCallback<ConfigurationT extends Configuration> {
    void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, ConfigurationT config);
}
