// Stand-in for Adyen Checkout's GooglePayComponent. Google Pay (Play services wallet) is not available
// here: the availability check answers false, and a started Google Pay screen returns no payment.
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public class GooglePayComponent {
    public static final Provider PROVIDER = new Provider();

    public static final class Provider {
        public void isAvailable(Application application, PaymentMethod paymentMethod, GooglePayConfiguration configuration,
                                @SuppressWarnings("rawtypes") ComponentAvailableCallback callback) {
            callback.onAvailabilityResult(false, paymentMethod, configuration);
        }

        public GooglePayComponent get(Object owner, PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
            return new GooglePayComponent(paymentMethod, configuration);
        }
    }

    private final PaymentMethod paymentMethod;
    private final GooglePayConfiguration configuration;
    private final MutableLiveData<GooglePayComponentState> state = new MutableLiveData<>();

    public GooglePayComponent(PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
        this.paymentMethod = paymentMethod;
        this.configuration = configuration;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public GooglePayConfiguration getConfiguration() {
        return configuration;
    }

    public void observe(LifecycleOwner owner, Observer<? super GooglePayComponentState> observer) {
        state.observe(owner, observer);
    }

    /** Without Google Pay the screen cannot open: the result comes back cancelled. */
    public void startGooglePayScreen(Activity activity, int requestCode) {
        throw new IllegalStateException("Google Pay is not available");
    }

    /** A cancelled or empty result leaves the state unset. */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
    }
}
