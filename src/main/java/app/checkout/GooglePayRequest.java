/*
 * Holds the data for one Google Pay attempt through Braintree and runs it from requestPayment,
 * whose ready flag decides whether to pay or fall back. When ready, it builds the transaction
 * details from the captured amount and the price's currency. It then closes the fragment's loading
 * popup, checks that the payment activity is declared correctly in the app manifest, and hands the
 * request and a callback to the Braintree client. When not ready, or when an exception comes with
 * a ready result, the fragment's Google Pay error handling runs.
 */
package app.checkout;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import app.rating.LoadingController;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.payment.Price;
import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.GooglePayActivity;
import com.braintreepayments.api.e1_2;
import com.braintreepayments.api.o1;

import java.util.Objects;

public final class GooglePayRequest {
    /**
     * Shared holder whose element is the amount; it is read as text when the request is built.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef value;
    /**
     * Source of the currency code, which must be non-null or the check below throws.
     */
    public final Price price;
    public final BraintreePaymentFragment fragment;
    public final com.braintreepayments.api.y0_2 client;

    /**
     * ready selects paying or the error path; ex is checked only on the ready path.
     */
    public final void requestPayment(final boolean ready, Exception ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.client, "$it");
        if (ready) {
            e1_2 request = new e1_2();
            vd.o_2 transactionInfo = new vd.o_2();
            // The amount is stored as its String.valueOf text, so an element of 4.5 becomes "4.5".
            transactionInfo.b = String.valueOf(this.value.element);
            // Set to 3, the status the checks below pair with a final total price, so the
            // estimated-price branch is skipped and the final-price check applies to b.
            transactionInfo.a = 0x3;
            String currency = this.price.getCurrency();
            kotlin.jvm.internal.Intrinsics.checkNotNull(currency);
            transactionInfo.c = currency;
            kc.o_2.g(currency, "currencyCode must be set!");
            int status = transactionInfo.a;
            // Only statuses 1, 2 and 3 are accepted; any other value throws
            // IllegalArgumentException.
            if (status != 0x1) {
                if (status != 0x2) {
                    if (status != 0x3) {
                        throw new IllegalArgumentException("totalPriceStatus must be set to one of WalletConstants.TotalPriceStatus!");
                    }
                }
                else {
                    kc.o_2.g(transactionInfo.b, "An estimated total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED!");
                }
            }
            if (transactionInfo.a == 0x3) {
                kc.o_2.g(transactionInfo.b, "An final total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_FINAL!");
            }
            request.a = transactionInfo;
            // The loading popup is closed before the Braintree request is sent.
            LoadingController loadingController = this.fragment.loadingPopup;
            if (loadingController != null) {
                loadingController.dismiss();
            }
            FragmentActivity activity = this.fragment.requireActivity();
            com.braintreepayments.api.w0_2 callback = new com.braintreepayments.api.w0_2(this.client);
            // The selected label is passed first; each failure branch below passes a failed label
            // to the same method.
            this.client.a.e("google-payment.selected");
            com.braintreepayments.api.BraintreeClient braintreeClient = this.client.a;
            final o1 manifestValidator = braintreeClient.h;
            Context context = braintreeClient.g;
            Objects.requireNonNull(manifestValidator);
            // Look up the GooglePayActivity declaration in the manifest
            ActivityInfo activityInfo = null;
            // A NameNotFoundException is swallowed and leaves activityInfo null, which takes the
            // same failure branch as a missing declaration.
            try {
                ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (final ActivityInfo candidate : activities) {
                        if (candidate.name.equals(GooglePayActivity.class.getName())) {
                            activityInfo = candidate;
                            break;
                        }
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ignored) {}
            // A missing declaration, or one with any theme other than bt_transparent_activity,
            // fails with a BraintreeException passed to the callback.
            if (activityInfo == null || activityInfo.getThemeResource() != R.style.bt_transparent_activity) {
                callback.a(new BraintreeException("GooglePayActivity was not found in the Android manifest, or did not have a theme of R.style.bt_transparent_activity"));
                this.client.a.e("google-payment.failed");
            }
            else if (request.a == null) {
                callback.a(new BraintreeException("Cannot pass null TransactionInfo to requestPayment"));
                this.client.a.e("google-payment.failed");
            }
            else {
                // Only when the checks pass are the client, callback, request and activity wrapped
                // and passed to the client.
                this.client.a.c(new com.braintreepayments.api.x0_2(this.client, callback, request, activity));
            }
            // An exception given with a ready result still runs the fragment's Google Pay error
            // handling after the request has been dispatched.
            if (ex != null) {
                this.fragment.handleGooglePayError();
            }
        }
        else {
            // When not ready, no request is built and only the error handling runs.
            this.fragment.handleGooglePayError();
        }
    }

    public GooglePayRequest(final kotlin.jvm.internal.Ref.ObjectRef value, final Price price, final BraintreePaymentFragment fragment, final com.braintreepayments.api.y0_2 client) {
        this.value = value;
        this.price = price;
        this.fragment = fragment;
        this.client = client;
    }
}
