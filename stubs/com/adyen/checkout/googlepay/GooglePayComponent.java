// Stand-in for Adyen Checkout's GooglePayComponent. Google Pay (Play services wallet) is stood in by
// GooglePaySheetActivity: the availability check answers ready, the started screen returns its payment data.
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
            callback.onAvailabilityResult(true, paymentMethod, configuration);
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

    /** Opens the Google Pay sheet; its result comes back to the activity under requestCode. */
    public void startGooglePayScreen(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GooglePaySheetActivity.class), requestCode);
    }

    /** A cancelled or empty result leaves the state unset; payment data makes a valid state with its token. */
    public void handleActivityResult(int resultCode, Intent data) {
        // Adyen's component reports a cancelled or failed result as a ComponentException to its
        // error observers; here the result is dropped silently, and there is no error observer.
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(GooglePaySheetActivity.PAYMENT_DATA) == null) {
            return;
        }
        GooglePayPaymentMethod method = new GooglePayPaymentMethod();
        method.setType("googlepay");
        // The raw extra is used as the token as it is, whereas Adyen's reads the token out of
        // Google's PaymentData JSON.
        method.setGooglePayToken(data.getStringExtra(GooglePaySheetActivity.PAYMENT_DATA));
        com.adyen.checkout.components.model.payments.request.PaymentComponentData<GooglePayPaymentMethod> componentData =
                new com.adyen.checkout.components.model.payments.request.PaymentComponentData<>();
        componentData.setPaymentMethod(method);
        state.setValue(new GooglePayComponentState(componentData, true, true));
    }
}
