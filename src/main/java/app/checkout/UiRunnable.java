/*
 * A Runnable that carries a target object and a type number. When run, it casts the target to the
 * class that type expects and performs one action on it. The type must match the target's class or
 * the cast throws ClassCastException. Types 0 to 6 act on fragments or activities of the app's
 * screens, while 7, 8 and any other number pass the target to a static method of Appboy, ViewUtils
 * or FirebaseMessaging.
 */
package app.checkout;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.callbacks.CheckoutCallback;
import details.DetailCardFragment;
import app.map.BottomSheetFragment;
import app.morestuff.MoreStuffFragment;
import app.orderlist.PhonePromptFragment;
import app.rating.LoadingController;
import sa.ViewUtils;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.model.remote.item.response.Item;
import com.appboy.Appboy;
import com.google.firebase.messaging.FirebaseMessaging;

public final class UiRunnable implements Runnable {
    /**
     * Branch selector fixed at construction; 9 and any value outside 0 to 8 take the default
     * branch.
     */
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final BraintreePaymentFragment checkout = (BraintreePaymentFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkout, "this$0");
                // The checkout callback is told only when an item is selected, together with the
                // order view model's selection; the sheet is dismissed either way.
                final Item item = checkout.getItemViewModel().getSelected();
                if (item != null) {
                    final CheckoutCallback callback = checkout.callback;
                    // An unset callback throws before dismiss is reached, so in that case the
                    // sheet stays open.
                    if (callback == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    callback.onItemCheckout(item, checkout.getOrderViewModel().getSelected());
                }
                checkout.dismiss();
                break;
            }
            case 1: {
                final BottomSheetFragment bottomSheet = (BottomSheetFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                final Rect rect = new Rect();
                ((LinearLayout) bottomSheet.findCachedViewById(R.id.bottomSheetBehaviorLayout)).getGlobalVisibleRect(rect);
                break;
            }
            case 2: {
                final MoreStuffFragment moreStuff = (MoreStuffFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moreStuff, "this$0");
                final LoadingController loadingController = moreStuff.loadingController;
                // The loading controller may be unset, so it is dismissed only when present.
                if (loadingController != null) {
                    loadingController.dismiss();
                }
                break;
            }
            case 3: {
                final DetailCardFragment detailCard = (DetailCardFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailCard, "this$0");
                // Handler() binds to the current thread's looper, so this must run on a thread
                // that has one; the posted task runs 500 ms later, after update has already run.
                new Handler().postDelayed(new androidx.emoji2.text.l_2(detailCard, 6), 0x1f4L);
                detailCard.update();
                break;
            }
            case 4: {
                final PhonePromptFragment phonePrompt = (PhonePromptFragment) this.target;
                // Progress is capped at 0.5 before the animation is played.
                phonePrompt.binding.animationView.setMaxProgress(0.5f);
                phonePrompt.binding.animationView.playAnimation();
                break;
            }
            case 5: {
                final ContactUsActivity contactUs = (ContactUsActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactUs, "this$0");
                contactUs.submitForm();
                break;
            }
            case 6: {
                final AutoRefundActivity autoRefund = (AutoRefundActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoRefund, "this$0");
                autoRefund.onBackPressed();
                break;
            }
            case 7:
                // Types 7, 8 and the default pass the target straight through as the argument of a
                // static call.
                Appboy.m((Appboy) this.target);
                break;
            case 8:
                ViewUtils.refresh((View) this.target);
                break;
            default:
                FirebaseMessaging.b((FirebaseMessaging) this.target);
                break;
        }
    }

    /**
     * Target comes first, then type, the same order as the observers in this package.
     */
    public UiRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}
