/*
 * Routes LiveData updates to nine screens, one branch per kind. The payment branch restores a
 * missing payment id from a recent pending payment, cancels any earlier job and submits the Adyen
 * action details. The profile branch refills the name, email, phone and country rows from the view
 * model. The other branches hide a banner, animate a panel, refresh adapters, schedule a delayed
 * task, apply preferences, remove a card and set a map radius. Each branch reads and writes its
 * owner's fields directly and returns on its own.
 */
package app.checkout;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import mapview.ActionSheetFragment;

import adapters.OrderAdapter;

import analytics.Analytics;
import app.analytics.AnalyticsEvent;

import com.adyen.checkout.components.ActionComponentData;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;
import com.app.tgtg.customview.LocationHeaderView;
import com.app.tgtg.customview.MenuItemView;
import com.app.tgtg.model.remote.UserData;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.order.AuthorizationPayload;

import databinding.ActivityProfileBinding;

import app.discover.DiscoverFragment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import paymentmethods.PaymentMethodItem;

import settings.UserSettings;

import storage.PendingPayment;

import adapters.ItemAdapter;

import kotlinx.coroutines.Job;

import app.rating.LoadingController;
import app.rating.BottomMessageBar;

/**
 * One observer type serves several screens. The kind chosen at construction decides how owner and
 * the observed value are cast. A mismatched pair throws ClassCastException.
 */
public final class ScreenUpdateObserver implements Observer<Object> {
    /**
     * Fixed at construction; 0 to 7 pick named branches, and any other value picks the
     * location-radius branch.
     */
    public final int kind;
    public final Object owner;

    public ScreenUpdateObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                PaymentFragment paymentFragment = (PaymentFragment) this.owner;
                ActionComponentData actionComponentData = (ActionComponentData) t;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // When the view model has no payment id, the only fallback is the pending payment
                // in UserSettings, and a zero timestamp means none was stored. For example, a
                // payment stored 5 minutes ago is restored, while one stored exactly 12 minutes
                // ago is rejected because the elapsed time is compared with >=.
                if (paymentFragment.getViewModel().getPaymentId() == null) {
                    UserSettings userSettings2 = UserSettings.INSTANCE;
                    // a pending payment is only restored within 12 minutes of being stored
                    if (userSettings2.getPendingPayment().timestamp == 0 || System.currentTimeMillis() - userSettings2.getPendingPayment().timestamp >= TimeUnit.MINUTES.toMillis(12)) {
                        // The loading controller may be null; in that case the failure path only
                        // shows the toast and tracks the event.
                        LoadingController loadingController = paymentFragment.loadingController;
                        if (loadingController != null) {
                            loadingController.hide();
                        }
                        Toast.makeText(paymentFragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                        Analytics.tracker.track(AnalyticsEvent.DEBUG_PAY_REDIRECT_FAILED, "Reason", "PaymentId is null");
                        return;
                    }
                    PendingPayment pendingPayment = userSettings2.getPendingPayment();
                    PaymentViewModel viewModel = paymentFragment.getViewModel();
                    String str = pendingPayment.paymentId;
                    Intrinsics.checkNotNullParameter(str, "id");
                    // The restored id is stored under the paymentId key of savedState. The submit
                    // step below reads the id again through getPaymentId and throws if it is still
                    // null.
                    viewModel.savedState.set("paymentId", str);
                    Analytics.tracker.track(AnalyticsEvent.DEBUG_PAY_REDIRECT_PAYMENT_ID_RESTORED);
                }
                paymentFragment.prepareDialog();
                // An earlier job on the view model is cancelled before the new submission starts,
                // so that work does not keep running alongside it.
                Job job = paymentFragment.getViewModel().job;
                if (job != null) {
                    job.cancel(null);
                }
                PaymentViewModel paymentViewModel = paymentFragment.getViewModel();
                String paymentId = paymentFragment.getViewModel().getPaymentId();
                Intrinsics.checkNotNull(paymentId);
                // The action details are turned into text with String.valueOf, so null details
                // become the string "null"; paymentData is passed as returned. The view model's
                // resumed flag is carried in the payload.
                String str2 = String.valueOf(actionComponentData.getDetails());
                String paymentData = actionComponentData.getPaymentData();
                boolean z = paymentFragment.getViewModel().resumed;
                paymentViewModel.submitPayment(paymentId, "ADYEN", new AuthorizationPayload(null, null, z, null, "adyenAdditionalAuthorizationPayload", null, str2, paymentData, null, null, 811, null));
                return;
            case 1:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.owner;
                Boolean bool = (Boolean) t;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                // Only a non-null true hides the banner and shows the toast; false or null do
                // nothing.
                if (bool != null && bool.booleanValue()) {
                    discoverFragment.hideVerifyEmailBanner();
                    Toast.makeText(discoverFragment.getContext(), R.string.verify_email_title, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 2:
                ActionSheetFragment actionSheetFragment = (ActionSheetFragment) this.owner;
                Boolean bool2 = (Boolean) t;
                Intrinsics.checkNotNullParameter(actionSheetFragment, "this$0");
                // The panel animates only when the new value differs from lastVisible, so a
                // repeated value is ignored. The first update animates if lastVisible holds null.
                // A null value that differs fails the not-null check and throws.
                if (!Intrinsics.areEqual(actionSheetFragment.lastVisible, bool2)) {
                    RelativeLayout relativeLayout = (RelativeLayout) actionSheetFragment._$_findCachedViewById(R.id.locationLayout);
                    Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    float[] fArr = new float[1];
                    float f;
                    if (bool2.booleanValue()) {
                        // Visible moves the layout to -offsetY and hidden moves it to +offsetY.
                        // For example, with offsetY 200 the layout slides to -200 or 200 over 500
                        // ms. autoCancel stops an earlier translationY animation on the same view.
                        f = -actionSheetFragment.offsetY;
                    } else {
                        f = actionSheetFragment.offsetY;
                    }
                    fArr[0] = f;
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(relativeLayout, "translationY", fArr);
                    ofFloat.setAutoCancel(true);
                    ofFloat.setDuration(500);
                    ofFloat.start();
                    // When shown, the item list is made transparent and removed from layout; the
                    // hidden case leaves the list as it was.
                    if (bool2.booleanValue()) {
                        ((RecyclerView) actionSheetFragment._$_findCachedViewById(R.id.itemList)).setAlpha(0.0f);
                        ((RecyclerView) actionSheetFragment._$_findCachedViewById(R.id.itemList)).setVisibility(View.GONE);
                    }
                    // Stored after the animation starts, so the next update is compared against
                    // this value.
                    actionSheetFragment.lastVisible = bool2;
                    return;
                }
                return;
            case 3:
                OrderActivity orderActivity = (OrderActivity) this.owner;
                Boolean bool3 = (Boolean) t;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                OrderAdapter orderAdapter = orderActivity.adapter;
                Intrinsics.checkNotNullExpressionValue(bool3, "it");
                // The flag is set even when the adapter is empty; only the full refresh is skipped
                // then, since there are no rows to redraw.
                orderAdapter.showDetails = bool3;
                if (orderAdapter.getItemCount() > 0) {
                    orderAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.owner;
                Boolean bool4 = (Boolean) t;
                Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool4, "it");
                if (bool4.booleanValue()) {
                    // True schedules DelayedRunnable kind 6 on the main thread two seconds later.
                    // False schedules nothing, and null fails the not-null check.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(purchaseSuccessActivity, 6), 2000);
                    return;
                }
                return;
            case 5:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.owner;
                UserItemPreferences userItemPreferences = (UserItemPreferences) t;
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(userItemPreferences, "filter");
                // A null filter throws before applyPreferences is reached.
                recommendationActivity.applyPreferences(userItemPreferences);
                return;
            case 6:
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.owner;
                kotlin.Pair removalResult = (kotlin.Pair) t;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                // The pair holds the outcome first and the removed row's index second. A null
                // first value throws while it is unboxed.
                if ((Boolean) removalResult.getFirst()) {
                    ItemAdapter<PaymentMethodItem> listAdapter = paymentDetailActivity.paymentMethodsAdapter;
                    if (listAdapter != null) {
                        // The row is removed only when the adapter exists, but the message bar is
                        // shown either way.
                        listAdapter.removeAt(((Number) removalResult.getSecond()).intValue());
                    }
                    ItemAdapter<PaymentMethodItem> listAdapter2 = paymentDetailActivity.paymentMethodsAdapter;
                    // The add-card label shows when the list is now empty, for example after the
                    // only card is removed. A missing adapter counts as not empty.
                    paymentDetailActivity.setAddCardLabelVisible(listAdapter2 != null && listAdapter2.getItemCount() == 0);
                    BottomMessageBar messageBar = new BottomMessageBar(paymentDetailActivity);
                    messageBar.setText(R.string.payment_method_snack_card_removed);
                    messageBar.host = paymentDetailActivity;
                    messageBar.show();
                    return;
                }
                paymentDetailActivity.showToast(R.string.payment_methods_toast_unknown_error);
                return;
            case 7:
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                UserData userData = (UserData) t;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // The observed UserData is used only for this null check. Every row below reads
                // the view model's current value again, so the rows follow that value even if it
                // differs from t.
                if (userData != null) {
                    ActivityProfileBinding activityProfileBinding = profileActivity.binding;
                    // A null binding throws an uninitialized-property exception instead of
                    // skipping the update.
                    if (activityProfileBinding != null) {
                        TextView textView = activityProfileBinding.versionText;
                        profileActivity.getViewModel();
                        textView.setText("22.7.1 (830)");
                        MenuItemView nameItemView = activityProfileBinding.nameItem;
                        UserData nameData = (UserData) profileActivity.getViewModel().getUserData().getValue();
                        String name;
                        if (nameData == null) {
                            name = null;
                        } else {
                            name = nameData.getName();
                        }
                        String nameSubTitle;
                        // A missing or blank name shows the optional label
                        // lowercased in the default locale and wrapped in parentheses. For
                        // example, "Optional" becomes "(optional)".
                        if (name == null || kotlin.text.StringsKt.isBlank(name)) {
                            String string = profileActivity.getResources().getString(R.string.profile_edit_name_optional);
                            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   \u2026ptional\n                )");
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String lowerCase = string.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            nameSubTitle = "(" + lowerCase + ")";
                        } else {
                            UserData currentNameData = (UserData) profileActivity.getViewModel().getUserData().getValue();
                            nameSubTitle = currentNameData == null ? null : currentNameData.getName();
                        }
                        nameItemView.setSubTitle(nameSubTitle);
                        MenuItemView emailItemView = activityProfileBinding.emailItem;
                        UserData emailData = (UserData) profileActivity.getViewModel().getUserData().getValue();
                        emailItemView.setSubTitle(emailData == null ? null : emailData.getEmail());
                        MenuItemView menuItemView = activityProfileBinding.phoneItem;
                        ProfileViewModel viewModel2 = profileActivity.getViewModel();
                        UserData phoneData = (UserData) viewModel2.getUserData().getValue();
                        String phoneSubTitle;
                        // The phone row is blank unless a number exists. The country code comes
                        // from the user data when present, and otherwise from the repository's
                        // suggestion.
                        if ((phoneData == null ? null : phoneData.getPhoneNumber()) != null) {
                            UserData countryCodeData = (UserData) viewModel2.getUserData().getValue();
                            String phoneCountryCode;
                            if ((countryCodeData == null ? null : countryCodeData.getPhoneCountryCode()) != null) {
                                UserData currentCountryCodeData = (UserData) viewModel2.getUserData().getValue();
                                if (currentCountryCodeData == null) {
                                    phoneCountryCode = null;
                                } else {
                                    phoneCountryCode = currentCountryCodeData.getPhoneCountryCode();
                                }
                            } else {
                                phoneCountryCode = viewModel2.repository.load().getPhoneCountryCodeSuggestion();
                            }
                            UserData numberData = (UserData) viewModel2.getUserData().getValue();
                            String phoneNumber;
                            if (numberData == null) {
                                phoneNumber = null;
                            } else {
                                phoneNumber = numberData.getPhoneNumber();
                            }
                            // The number was non-null just above, so this check fails only if the
                            // view model's value changed in between.
                            Intrinsics.checkNotNull(phoneNumber);
                            String strippedNumber = kotlin.text.StringsKt.replace(phoneNumber, "+", "", false);
                            // The number is built as '+', then the country code, then the number.
                            // The code and the number each have any "+" removed. A null
                            // country code contributes nothing.
                            String fullNumber = androidx.renderscript.a_2.b(new StringBuilder().append('+'),
                                    phoneCountryCode == null ? "" : kotlin.text.StringsKt.replace(phoneCountryCode, "+", "", false), strippedNumber);
                            // Example: code "+45" and number "12345678" build "+4512345678", which
                            // PhoneNumberUtils.formatNumber formats for the user's country code. A
                            // missing region is passed as null.
                            UserData regionData = (UserData) viewModel2.getUserData().getValue();
                            phoneSubTitle = PhoneNumberUtils.formatNumber(fullNumber, regionData != null ? regionData.getCountryCode() : null);
                        } else {
                            phoneSubTitle = "";
                        }
                        menuItemView.setSubTitle(phoneSubTitle);
                        MenuItemView menuItemView2 = activityProfileBinding.countryItem;
                        ProfileViewModel viewModel3 = profileActivity.getViewModel();
                        String str5;
                        try {
                            // A Locale with an empty language and the stored ISO code gives the
                            // country's display name in the default locale. Any exception, such as
                            // one caused by a null country, falls back to the unknown-country
                            // string.
                            str5 = new Locale("", viewModel3.repository.getCountry().getCountryIso()).getDisplayCountry();
                        } catch (Exception unused) {
                            str5 = profileActivity.getString(R.string.country_unknown);
                        }
                        menuItemView2.setSubTitle(str5);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                LocationHeaderView locationHeaderView = (LocationHeaderView) this.owner;
                Long l = (Long) t;
                Intrinsics.checkNotNullParameter(locationHeaderView, "this$0");
                Intrinsics.checkNotNullExpressionValue(l, "updatedRadius");
                // The radius arrives as the raw bits of a double; for example, the bits from
                // Double.doubleToLongBits(2.5) convert back to 2.5. A null value throws before the
                // conversion.
                locationHeaderView.setRadius(Double.longBitsToDouble(l.longValue()));
                return;
        }
    }
}
