/*
 * Packs eleven actions into one Runnable, chosen by `type` and applied to a target whose class
 * depends on the case. Most act on screens: flipping business mode in settings, fragment and main
 * presenter; hiding an order bottom sheet; focusing a phone field and raising the keyboard;
 * loading a Lottie asset; opening the email editor; reloading orders; or finishing the trampoline
 * activity. The rest call single methods on j6_2, gb.h_2 or ih.c_2.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import animation.PlayCompositionListener;

import app.editdata.hilt.EditField;
import app.morestuff.MoreStuffFragment;

import bo.app.j6_2;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity;
import com.braze.push.NotificationTrampolineActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import config.AppConfig;

import com.airbnb.lottie.LottieCompositionFactory;

import databinding.PostPurchaseBinding;

import main.MainPresenter;

import app.orderlist.PhonePromptFragment;

import settings.UserSettings;

public final class ViewActionRunnable implements Runnable {
    /** Selects which action this instance runs. */
    public final int type;
    public final Object target;

    public ViewActionRunnable(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                j6_2.a((j6_2) target);
                return;
            case 1: {
                MoreStuffFragment fragment = (MoreStuffFragment) target;
                SharedPreferences sharedPreferences = UserSettings.settings;
                // Toggles business mode, defaulting to the user's account type.
                boolean isBusinessMode = !sharedPreferences.getBoolean("isBusinessMode", AppConfig.getInstance().getUser().isBusiness());
                SharedPreferences sharedPreferences2 = UserSettings.settings;
                // The new value is saved before the fragment and presenter are updated, so later
                // reads of the setting agree with what is shown.
                sharedPreferences2.edit().putBoolean("isBusinessMode", isBusinessMode).apply();
                fragment.applyModeVisibility(isBusinessMode);
                FragmentActivity activity = fragment.getActivity();
                // The presenter is told only when the fragment is attached to a MainActivity; with
                // no activity the mode is still saved and the fragment redrawn.
                if (activity != null && (activity instanceof MainActivity)) {
                    ((MainPresenter) ((MainActivity) activity).getPresenter()).setBusinessMode(isBusinessMode);
                }
                return;
            }
            case 2: {
                OrderActivity orderActivity = (OrderActivity) target;
                BottomSheetBehavior<?> bottomSheetBehavior = orderActivity.bottomsheetBehavior;
                // setState(STATE_HIDDEN) takes effect only on a hideable sheet, so hideable is set
                // first.
                bottomSheetBehavior.setHideable(true);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            case 3: {
                PhonePromptFragment phonePrompt = (PhonePromptFragment) target;
                phonePrompt.binding.hintText.setText(phonePrompt.appContext.getString(R.string.phone_promt_hint));
                // Focus is requested before the keyboard is asked for, and a null
                // InputMethodManager simply leaves the keyboard closed.
                phonePrompt.binding.phoneInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) phonePrompt.getContext()
                        .getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(phonePrompt.binding.phoneInput, 1);
                }
                return;
            }
            case 4: {
                PostPurchaseImpactActivity impactActivity = (PostPurchaseImpactActivity) target;
                PostPurchaseBinding postPurchaseBinding = impactActivity.binding;
                LottieAnimationView animationView = postPurchaseBinding.animationView;
                // The asset loads asynchronously; the PlayCompositionListener registered here
                // receives the loaded composition together with animationView.
                LottieCompositionFactory.fromAsset(impactActivity, "impact_success_animation.json").addListener(new PlayCompositionListener(animationView));
                return;
            }
            case 5: {
                PurchaseSuccessViewModel viewModel = (PurchaseSuccessViewModel) target;
                // postValue allows this to run off the main thread; observers receive TRUE later
                // on the main thread.
                viewModel.finished.postValue(Boolean.TRUE);
                return;
            }
            case 6: {
                final ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                EditField editField = EditField.EMAIL;
                ActivityResultLauncher<Intent> launcher = contactUsActivity.editDataLauncher;
                Intent intent = new Intent(contactUsActivity, EditDataActivity.class);
                // EditField.EMAIL goes in the DATA extra. Without a registered launcher, the
                // editor is started with no result callback.
                intent.putExtra("DATA", editField);
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    contactUsActivity.startActivity(intent);
                }
                // The slide transition is applied after either launch path.
                contactUsActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                return;
            }
            case 7: {
                OrderListActivity activity2 = (OrderListActivity) target;
                // Reloads from the order list the view model currently holds.
                activity2.loadData(activity2.getViewModel().getOrders());
                return;
            }
            case 8:
                ((NotificationTrampolineActivity) target).finish();
                return;
            case 9: {
                gb.h_2 handler = (gb.h_2) target;
                handler.o();
                return;
            }
            default: {
                ih.c_2 controller = (ih.c_2) target;
                controller.c(false);
                return;
            }
        }
    }
}
