/*
 * Picks the first payment state when the payment dialog is shown, at most once per saved
 * view-model state. On show it checks a saved flag and a resume argument, prepares the dialog, and
 * hands the fragment's payment methods to the view model. It then branches on the provider name,
 * the provider type and the payment type, and posts one PaymentState into the view model's
 * LiveData. Observers of that LiveData drive the rest of the flow; this listener only selects the
 * state. The flag is set afterwards whether or not a state was posted.
 */
package app.checkout;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import kotlin.jvm.internal.Intrinsics;

import mapper.PaymentMapper;

import payment.paypal.AdyenActionPaymentState;
import payment.paypal.AdyenBcmcStoredState;
import payment.paypal.AdyenCardPaymentState;
import payment.paypal.AdyenDetailsPaymentState;
import payment.paypal.AdyenGiftCardPaymentState;
import payment.paypal.AdyenIdealPaymentState;
import payment.paypal.AdyenQrPaymentState;
import payment.paypal.AdyenRedirectPaymentState;
import payment.paypal.AdyenSepaPaymentState;
import payment.paypal.AdyenStoredCardState;
import payment.paypal.AdyenStoredPaymentState;
import payment.paypal.AdyenThreeDsPaymentState;
import payment.paypal.AdyenVippsPaymentState;
import payment.paypal.AdyenWalletPaymentState;
import payment.paypal.AdyenWeChatPaymentState;
import payment.paypal.BraintreeDefaultState;
import payment.paypal.BraintreePaymentState;
import payment.paypal.BraintreeSavedMethodState;
import payment.paypal.BraintreeUnsupportedState;
import payment.paypal.PayPalPaymentState;
import payment.paypal.PaymentState;
import payment.paypal.VoucherFakeDoorState;
import payment.paypal.VoucherState;

import settings.UserSettings;

public final class PaymentDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Fragment whose view model, arguments and paymentMethods field are read on each show;
     * requireArguments throws when the fragment has no arguments.
     */
    public final PaymentFragment fragment;

    public PaymentDialogShowListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PaymentFragment paymentFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        Boolean bool = (Boolean) paymentFragment.getViewModel().savedState.get("paidHasBeenCalled");
        // Work happens only when paidHasBeenCalled is missing or false and the resumePaymentFlow
        // argument is false or absent. For example, a second show after a completed first one
        // finds the flag true and does nothing, and a resumed flow skips selection even on its
        // first show.
        if ((bool == null ? true : !bool.booleanValue()) && !paymentFragment.requireArguments().getBoolean("resumePaymentFlow", false)) {
            // Called before the dispatch, so its effects are already in place when setValue
            // notifies active observers synchronously.
            paymentFragment.prepareDialog();
            PaymentViewModel viewModel = paymentFragment.getViewModel();
            PaymentMethods paymentMethods = paymentFragment.paymentMethods;
            // paymentMethods must already be set on the fragment. A null throws
            // NullPointerException before any state is chosen and before the flag is saved, so the
            // next show tries again.
            Intrinsics.checkNotNull(paymentMethods);
            // The view model is given the same object that the states below are built from.
            viewModel.paymentMethods = paymentMethods;
            String paymentProvider = paymentMethods.getPaymentProvider();
            // A null provider, or a name that matches none of the cases, posts no state, but the
            // flag is still set at the end.
            if (paymentProvider != null) {
                // dispatch on the provider name's hash, confirmed by equals()
                switch (paymentProvider.hashCode()) {
                    case 62142399:
                        if (paymentProvider.equals("ADYEN")) {
                            // Saved Adyen methods post a state only for the CREDITCARD and
                            // BCMCCARD payment types; any other type posts nothing.
                            if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenSavedPaymentMethod")) {
                                if (paymentMethods.getPaymentType() == PaymentType.CREDITCARD) {
                                    // A card counts as stored on the device only when it has an
                                    // identifier and UserSettings lists that identifier among
                                    // saved cards; the raw PaymentMethods then goes into
                                    // AdyenStoredCardState. Otherwise, for example when the
                                    // identifier is null or not in the list, the methods are
                                    // mapped with PaymentMapper.toStoredPaymentMethod.
                                    if (paymentMethods.getCardIdentifier() != null && UserSettings.INSTANCE.getSavedCardIdentifiers().contains(paymentMethods.getCardIdentifier())) {
                                        viewModel.getPaymentStateLiveData().setValue(new AdyenStoredCardState(paymentMethods));
                                    } else {
                                        viewModel.getPaymentStateLiveData().setValue(new AdyenStoredPaymentState(PaymentMapper.toStoredPaymentMethod(paymentMethods)));
                                    }
                                } else if (paymentMethods.getPaymentType() == PaymentType.BCMCCARD) {
                                    viewModel.getPaymentStateLiveData().setValue(new AdyenBcmcStoredState(paymentMethods));
                                }
                            } else {
                                // New Adyen methods are dispatched on the index that
                                // CheckoutWhenMappings.PAYMENT_TYPE gives for the type's ordinal.
                                // A provider type that is neither this one nor the saved one posts
                                // nothing.
                                if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenPaymentMethod")) {
                                    PaymentType paymentType = paymentMethods.getPaymentType();
                                    // A null payment type becomes -1 and matches no case, as does
                                    // any index outside 1 to 12, so nothing is posted.
                                    switch (paymentType == null ? -1 : CheckoutWhenMappings.PAYMENT_TYPE[paymentType.ordinal()]) {
                                        case 1:
                                            // Indexes 1, 2, 3, 4, 10 and 12 build their state
                                            // through PaymentMapper.toPaymentMethod; indexes 5, 6,
                                            // 7, 8, 9 and 11 pass the raw adyenPayload string
                                            // instead.
                                            viewModel.getPaymentStateLiveData().setValue(new AdyenCardPaymentState(PaymentMapper.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 2:
                                            viewModel.getPaymentStateLiveData().setValue(new AdyenIdealPaymentState(PaymentMapper.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 3:
                                            viewModel.getPaymentStateLiveData().setValue(new AdyenSepaPaymentState(PaymentMapper.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 4:
                                            viewModel.getPaymentStateLiveData().setValue(new AdyenRedirectPaymentState(PaymentMapper.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 5:
                                            MutableLiveData<PaymentState> paymentStateLiveData = viewModel.getPaymentStateLiveData();
                                            String adyenPayload = paymentMethods.getAdyenPayload();
                                            // Each payload-based case needs adyenPayload to be
                                            // non-null. A null throws NullPointerException and
                                            // leaves paidHasBeenCalled unset, because the flag is
                                            // written only after the switch.
                                            Intrinsics.checkNotNull(adyenPayload);
                                            paymentStateLiveData.setValue(new AdyenActionPaymentState(adyenPayload));
                                            break;
                                        case 6:
                                            MutableLiveData<PaymentState> paymentStateLiveData2 = viewModel.getPaymentStateLiveData();
                                            String adyenPayload2 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload2);
                                            paymentStateLiveData2.setValue(new AdyenDetailsPaymentState(adyenPayload2));
                                            break;
                                        case 7:
                                            MutableLiveData<PaymentState> paymentStateLiveData3 = viewModel.getPaymentStateLiveData();
                                            String adyenPayload3 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload3);
                                            paymentStateLiveData3.setValue(new AdyenQrPaymentState(adyenPayload3));
                                            break;
                                        case 8:
                                            MutableLiveData<PaymentState> paymentStateLiveData4 = viewModel.getPaymentStateLiveData();
                                            String adyenPayload4 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload4);
                                            paymentStateLiveData4.setValue(new AdyenWeChatPaymentState(adyenPayload4));
                                            break;
                                        case 9:
                                            MutableLiveData<PaymentState> paymentStateLiveData5 = viewModel.getPaymentStateLiveData();
                                            String adyenPayload5 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload5);
                                            paymentStateLiveData5.setValue(new AdyenVippsPaymentState(adyenPayload5));
                                            break;
                                        case 10:
                                            viewModel.getPaymentStateLiveData().setValue(new AdyenGiftCardPaymentState(PaymentMapper.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 11:
                                            MutableLiveData<PaymentState> paymentStateLiveData6 = viewModel.getPaymentStateLiveData();
                                            String adyenPayload6 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload6);
                                            paymentStateLiveData6.setValue(new AdyenThreeDsPaymentState(adyenPayload6));
                                            break;
                                        case 12:
                                            viewModel.getPaymentStateLiveData().setValue(new AdyenWalletPaymentState(PaymentMapper.toPaymentMethod(paymentMethods)));
                                            break;
                                    }
                                }
                            }
                        }
                        // Also reached when the hash matches but equals fails; nothing is posted
                        // in that case.
                        break;
                    case 1358174862:
                        if (paymentProvider.equals("VOUCHER")) {
                            // Vouchers split only on FAKE_DOOR. Every other payment type,
                            // including null, gets VoucherState.
                            if (paymentMethods.getPaymentType() == PaymentType.FAKE_DOOR) {
                                viewModel.getPaymentStateLiveData().setValue(new VoucherFakeDoorState(paymentMethods));
                                break;
                            } else {
                                viewModel.getPaymentStateLiveData().setValue(new VoucherState(paymentMethods));
                                break;
                            }
                        }
                        break;
                    case 1866359668:
                        if (paymentProvider.equals("BRAINTREE")) {
                            // Saved Braintree methods post BraintreeSavedMethodState only for
                            // mapping index 1. Any other index, or a null type that gives -1,
                            // posts nothing.
                            if (Intrinsics.areEqual(paymentMethods.getProviderType(), "braintreeSavedPaymentMethod")) {
                                PaymentType paymentType2 = paymentMethods.getPaymentType();
                                if ((paymentType2 == null ? -1 : CheckoutWhenMappings.PAYMENT_TYPE[paymentType2.ordinal()]) == 1) {
                                    viewModel.getPaymentStateLiveData().setValue(new BraintreeSavedMethodState(paymentMethods));
                                }
                            } else {
                                PaymentType paymentType3 = paymentMethods.getPaymentType();
                                // Unsaved Braintree methods use the same PAYMENT_TYPE indexes as
                                // Adyen but map them differently: 1 gives BraintreePaymentState, 2
                                // the shared BraintreeDefaultState, 6 PayPalPaymentState and 13
                                // the shared BraintreeUnsupportedState. Index 6 is a details state
                                // under Adyen but PayPal here, so a change to the mapping table
                                // affects both providers.
                                switch (paymentType3 == null ? -1 : CheckoutWhenMappings.PAYMENT_TYPE[paymentType3.ordinal()]) {
                                    case 1:
                                        viewModel.getPaymentStateLiveData().setValue(new BraintreePaymentState(paymentMethods));
                                        break;
                                    case 2:
                                        viewModel.getPaymentStateLiveData().setValue(BraintreeDefaultState.INSTANCE);
                                        break;
                                    case 6:
                                        viewModel.getPaymentStateLiveData().setValue(new PayPalPaymentState(paymentMethods));
                                        break;
                                    case 13:
                                        viewModel.getPaymentStateLiveData().setValue(BraintreeUnsupportedState.INSTANCE);
                                        break;
                                }
                            }
                        }
                        break;
                }
            }
            // Written after the dispatch on every path that gets this far, including paths that
            // posted nothing. Because the flag is kept in savedState, later shows with the same
            // view model skip the selection.
            paymentFragment.getViewModel().savedState.set("paidHasBeenCalled", Boolean.TRUE);
        }
    }
}
