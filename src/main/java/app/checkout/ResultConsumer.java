/*
 * Handles three unrelated results, chosen by kind. Kind 0 reacts to a Boolean about device pay on
 * the embedded checkout. Kind 1 swaps a status icon when an animation ends. Every other kind
 * checks and submits a voucher code typed on the add-voucher screen. Each branch reads its owner's
 * fields directly, so owner and receiver must be the types that branch casts them to.
 */
package app.checkout;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import analytics.Analytics;
import app.analytics.AnalyticsEvent;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;

import app.databinding.AddVoucherBinding;
import app.databinding.CheckoutBinding;

import app.layout.GooglePayButtonBinding;

import functions.Callback;

import kotlin.jvm.internal.Intrinsics;

import status.StatusView;

import utils.DimensionUtils;

import vouchers.AddVoucherAction;

/**
 * One callback type serves several screens. The kind chosen at construction decides how owner,
 * receiver and the accepted value are cast.
 */
public final class ResultConsumer implements Callback {
    /**
     * Selects the branch in accept; any value other than 0 and 1 reaches the voucher branch.
     */
    public final int kind;
    public final Object owner;
    public final Object receiver;

    public ResultConsumer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.receiver = obj2;
    }

    @Override
    public final void accept(Object t) {
        View view = null;
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.owner;
                String str = (String) this.receiver;
                Boolean bool = (Boolean) t;
                Intrinsics.checkNotNullParameter(embeddedCheckoutFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$stringNoNumber");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // True shows the other-payment area and the device pay button, and hides the
                // payment icons and the loading view. False shows the icons, hides other payment,
                // puts the receiver string on the buy button and tracks the unsupported event.
                if (bool.booleanValue()) {
                    embeddedCheckoutFragment.setOtherPaymentVisible(true);
                    embeddedCheckoutFragment.setPaymentIconsVisible(false);
                    CheckoutBinding checkoutBinding = embeddedCheckoutFragment.binding;
                    // binding and the nested button binding may each be null; either one being
                    // null leaves that view untouched.
                    View view2 = checkoutBinding == null ? null : checkoutBinding.loadingView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    CheckoutBinding checkoutBinding2 = embeddedCheckoutFragment.binding;
                    if (checkoutBinding2 != null) {
                        GooglePayButtonBinding devicePayBinding = checkoutBinding2.btnGooglePayBlack;
                        if (devicePayBinding != null) {
                            view = devicePayBinding.rootView;
                        }
                    }
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                embeddedCheckoutFragment.setPaymentIconsVisible(true);
                embeddedCheckoutFragment.setOtherPaymentVisible(false);
                // The receiver string is used only on this false path, but it is null-checked for
                // both paths.
                embeddedCheckoutFragment.setBuyButtonText(str);
                Analytics.tracker.track(AnalyticsEvent.DEBUG_PAY_DEVICEPAY_UNSUPPORTED);
                return;
            case 1:
                StatusView statusView = (StatusView) this.owner;
                Drawable drawable = (Drawable) this.receiver;
                Animator animator = (Animator) t;
                // Kind 1 puts the receiver drawable into imStatus and then animates its alpha to
                // 1, so the new image fades in rather than the old one.
                Intrinsics.checkNotNullParameter(statusView, "this$0");
                ((ImageView) statusView.findView(R.id.imStatus)).setImageDrawable(drawable);
                ((ImageView) statusView.findView(R.id.imStatus)).animate().alpha(1.0f);
                return;
            default:
                AddVoucherActivity addVoucherActivity = (AddVoucherActivity) this.owner;
                AddVoucherBinding addVoucherBinding = (AddVoucherBinding) this.receiver;
                View view3 = (View) t;
                Intrinsics.checkNotNullParameter(addVoucherActivity, "this$0");
                Intrinsics.checkNotNullParameter(addVoucherBinding, "$this_with");
                // The code is read from the text field when accept runs, not when this callback
                // was created.
                String obj = addVoucherBinding.etVoucherCode.getText().toString();
                // Input that DimensionUtils.isBlank reports is rejected with a message. Otherwise
                // the text goes to AddVoucherAction in the screen's lifecycle scope.
                if (DimensionUtils.isBlank(obj)) {
                    addVoucherActivity.showMessage(R.string.voucher_add_error_invalid_voucher);
                    return;
                } else {
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addVoucherActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddVoucherAction(addVoucherActivity, obj, null));
                    return;
                }
        }
    }
}
