/*
 * Extends PaymentFragment with Venmo, Google Pay and PayPal clients built on its brainTreeClient,
 * plus selection view models shared with the host. onAttach adopts the host as CheckoutCallback
 * when none was set. onCreate runs the parent first, then copies loadingController and builds the
 * clients, and onCreateDialog adds a key listener. Each payment path shows the loader first.
 * Google Pay failures and closing the sheet dismiss the loader, then go to the parent's error or
 * reopen handling.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.response.Item;
import com.braintreepayments.api.a4_2;
import com.braintreepayments.api.e4_2;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.y0_2;

import app.callbacks.CheckoutCallback;
import app.rating.LoadingController;

/**
 * The payment sheet as EmbeddedCheckoutFragment opens it for a reserved order (the same sheet as
 * PaymentFragment, which ItemViewActivity looks up under "EmbeddedPaymentFragment"), with the
 * Braintree flows: Google Pay (GooglePayRequest) and Venmo (PaymentTask), and back closing it
 * (PaymentSheetKeyListener).
 */
public class BraintreePaymentFragment extends PaymentFragment implements y0_2.Listener {

    /** A selection shared by the sheet and its host (the item, the order). */
    public static class SelectionViewModel<T> extends ViewModel {
        /**
         * Each selection lives in a LiveData, so getSelected returns the last value set, or null
         * before any select.
         */
        private final MutableLiveData<T> selected = new MutableLiveData<>();

        public T getSelected() {
            return selected.getValue();
        }

        public void select(T value) {
            // LiveData.setValue has to be called on the main thread.
            selected.setValue(value);
        }
    }

    public static final class ItemSelectionViewModel extends SelectionViewModel<Item> {
    }

    public static final class OrderSelectionViewModel extends SelectionViewModel<Order> {
    }

    /** The loading popup (the same controller as loadingController). */
    public LoadingController loadingPopup;
    public a4_2 venmoClient;
    public y0_2 googlePayClient;
    public PayPalClient payPalClient;
    /** The host told when checkout goes back to it; the activity when it is a CheckoutCallback. */
    public CheckoutCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A callback set before attach is kept; otherwise the host context is used only if it
        // implements CheckoutCallback.
        if (callback == null && context instanceof CheckoutCallback) {
            callback = (CheckoutCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingPopup = loadingController;
        venmoClient = new a4_2(brainTreeClient);
        googlePayClient = new y0_2(brainTreeClient);
        // This fragment is set as googlePayClient's listener, and its onGooglePayFailure override
        // only calls handleGooglePayError.
        googlePayClient.listener = this;
        payPalClient = new PayPalClient(brainTreeClient);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new PaymentSheetKeyListener(this));
        return dialog;
    }

    public ItemSelectionViewModel getItemViewModel() {
        // Scoped to the activity, so the sheet and its host get the same instance;
        // NewInstanceFactory builds it with the no-argument constructor on the first request.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ItemSelectionViewModel.class);
    }

    public OrderSelectionViewModel getOrderViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(OrderSelectionViewModel.class);
    }

    /** Pays with Venmo (the Braintree default state): tokenizes the account when Venmo is ready to pay. */
    public void payWithVenmo() {
        showLoading();
        new PaymentTask(this, new e4_2(), 0).onPaymentResult(venmoClient.isReadyToPay(requireContext()), null);
    }

    /** Pays with PayPal: the browser switch comes back to the host's Braintree return scheme (handleBraintreeReturn). */
    public void payWithPayPal() {
        showLoading();
        // Missing arguments or a missing isDonation flag pick the item-view return scheme; true
        // picks the donation one.
        boolean donation = getArguments() != null && getArguments().getBoolean("isDonation", false);
        payPalClient.tokenizePayPalAccount(requireActivity(), donation ? "com.app.tgtg.donation.braintree" : "com.app.tgtg.itemview.braintree", this::onPaymentMethodResult);
    }

    /** Back from PayPal: the return's nonce authorizes the payment, a cancel shows the error. */
    @Override
    public void handleBraintreeReturn() {
        super.handleBraintreeReturn();
        // Reads the result from the activity's current intent after the parent's return handling
        // has run.
        payPalClient.onBrowserSwitchResult(requireActivity().getIntent(), this::onPaymentMethodResult);
    }

    /** Google Pay could not be used: the loader goes and the payment error is shown. */
    public void handleGooglePayError() {
        // loadingPopup is null until onCreate runs, and also when loadingController was null at
        // that point.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        showPaymentError();
    }

    @Override
    public void onGooglePayFailure(Exception error) {
        handleGooglePayError();
    }

    /** Back on the sheet: the user leaves the payment, and the checkout reopens (the order is aborted). */
    public void closeSheet(boolean paid) {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        // The loader is dismissed before reopenCheckout(true), so the reopened checkout starts
        // without it.
        reopenCheckout(true);
    }
}
