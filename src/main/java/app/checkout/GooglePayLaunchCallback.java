/*
 * Continues the Google Pay path that PaymentFragment.showPaymentState starts: that method shows
 * the loader and asks Adyen whether Google Pay can be used, handing over an instance of this
 * class. A negative answer replaces the loader with a not-supported dialog. A positive answer
 * stores the created component on the fragment, where handleActivityResult later finds it, and
 * opens the Google Pay screen. A failure while creating or starting it is logged and reported by a
 * short toast.
 */
package app.checkout;

import android.os.Bundle;
import android.widget.Toast;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayComponent;
import com.adyen.checkout.googlepay.GooglePayConfiguration;
import com.app.tgtg.R;

import app.rating.ErrorDialogFragment;
import app.rating.LoadingController;
import utils.DimensionUtils;

/**
 * Receives Adyen's Google Pay availability result. If unavailable, it shows a card-not-supported
 * dialog; if available, it creates the component and opens the Google Pay sheet.
 */
public final class GooglePayLaunchCallback implements ComponentAvailableCallback {
    public final PaymentFragment fragment;

    @Override
    public final void onAvailabilityResult(boolean z, PaymentMethod paymentMethod, Configuration configuration) {
        PaymentFragment paymentFragment = this.fragment;
        // The callback receives the base Configuration type, so it is cast back to the
        // GooglePayConfiguration the fragment built; a null passes the cast and is caught just
        // below.
        GooglePayConfiguration googlePayConfiguration = (GooglePayConfiguration) configuration;
        // A null configuration is handled the same way as an unavailable method.
        if (!z || googlePayConfiguration == null) {
            Bundle bundle = new Bundle();
            // The title and message go in as string resource ids under the keys "title" and
            // "message".
            bundle.putInt("title", R.string.payment_error_title_card_not_supported);
            bundle.putInt("message", R.string.payment_error_description_card_not_supported);
            // The loading indicator is hidden first so it does not remain under the error dialog.
            // The controller may be null.
            LoadingController loadingController = paymentFragment.loadingController;
            if (loadingController != null) {
                loadingController.hide();
            }
            ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
            errorDialogFragment.setArguments(bundle);
            // Shown on the child fragment manager under the tag "error_view".
            errorDialogFragment.show(paymentFragment.getChildFragmentManager(), "error_view");
            return;
        }
        try {
            // The component is stored on the fragment before the screen starts, so
            // handleActivityResult can pass the result to this same instance and observe it there.
            paymentFragment.googlePayComponent = GooglePayComponent.PROVIDER.get(paymentFragment.requireActivity(), paymentMethod, googlePayConfiguration);
            GooglePayComponent googlePayComponent = paymentFragment.googlePayComponent;
            // The activity result for this screen comes back under request code 1245.
            googlePayComponent.startGooglePayScreen(paymentFragment.requireActivity(), 1245);
        } catch (Exception e) {
            // Errors from creating the component or starting the screen are logged, so the user
            // sees at most a generic toast.
            DimensionUtils.logException(e);
            // No toast if the fragment has lost its context.
            if (paymentFragment.getContext() != null) {
                // requireContext cannot throw here, because getContext was just checked to be
                // non-null.
                Toast.makeText(paymentFragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public GooglePayLaunchCallback(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }
}
