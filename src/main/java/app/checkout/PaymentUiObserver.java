/*
 * Routes an observer callback to one of ten screen handlers, chosen by the integer id given at
 * construction. Each handler casts the stored target and the emitted value to the types that id
 * expects. Ids 0 and 8 rebuild payment-method views: the checkout row of icons, and the payment
 * detail screen's saved, expired, accepted and voucher sections. Ids 1 to 7 pass results to the
 * item, email-access, discover, favorites, purchase-success, recommendation and store-signup
 * screens. Any other id treats the target as a callback that consumes one-shot events, and a
 * target of the wrong type for its id fails at the first cast.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.databinding.CheckoutBinding;
import databinding.EmailAccessViewBinding;
import app.databinding.ItemViewBinding;
import databinding.ActivityPaymentDetailBinding;
import app.discover.DiscoverFragment;
import app.discover.item.FavoritesFragment;
import events.Event;
import navigation.ScreenState;
import navigation.NavigateEvent;
import app.paymentdetail.AcceptedTypesLayoutListener;
import adapters.ItemAdapter;
import paymentmethods.PaymentMethodItem;
import app.rating.DropdownPopup;
import app.rating.PaymentIconView;
import host.ScrollState;
import app.storesignup.CountryAdapterListener;
import app.storesignup.CountryClickListener;
import utils.DimensionUtils;
import sa.ViewUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.model.remote.Country;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.Icon;
import com.app.tgtg.model.remote.payment.PaymentIcons;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PaymentUiObserver implements Observer {
    /**
     * Selects the branch in onChanged; it is final, so one instance serves one handler for its
     * whole life.
     */
    public final int id;
    /**
     * The screen or callback the selected branch acts on; its runtime type must match the id, e.g.
     * an EmbeddedCheckoutFragment for id 0 or a one-argument function for the default branch.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(embeddedCheckoutFragment, "this$0");
                CheckoutBinding checkoutBinding = embeddedCheckoutFragment.binding;
                Intrinsics.checkNotNull(checkoutBinding);
                // Clears icons from an earlier emission first, so a repeated emission replaces the
                // row instead of appending to it.
                checkoutBinding.llPaymentMethods.removeAllViews();
                checkoutBinding = embeddedCheckoutFragment.binding;
                Intrinsics.checkNotNull(checkoutBinding);
                checkoutBinding.llPaymentMethods.setVisibility(View.VISIBLE);
                // Collects the icon resource ids of non-FAKE_DOOR methods; as a set it keeps one
                // copy per id, e.g. two methods that return the same resource id produce a single
                // icon view.
                HashSet hashSet = new HashSet();
                // A null list adds no method icons, but the count check and both analytics events
                // below still run.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PaymentMethods paymentMethods = (PaymentMethods) it.next();
                        // FAKE_DOOR methods get a view at once, in list order, built from a URL;
                        // all other types are deferred to the set and added after every FAKE_DOOR
                        // view.
                        if (paymentMethods.getPaymentType() == PaymentType.FAKE_DOOR) {
                            PaymentIconView paymentIconView;
                            FragmentActivity requireActivity = embeddedCheckoutFragment.requireActivity();
                            PaymentIcons icons = paymentMethods.getIcons();
                            ArrayList<Icon> smallIcons;
                            Icon icon;
                            // Takes the first small icon's URL, or null when the icons object, the
                            // small-icon list or its first entry is missing, or when the list is
                            // empty.
                            String url = (icons == null || (smallIcons = icons.getSmallIcons()) == null || smallIcons.isEmpty() || (icon = smallIcons.get(0)) == null) ? null : icon.getUrl();
                            paymentIconView = new PaymentIconView(requireActivity, embeddedCheckoutFragment, url);
                            checkoutBinding = embeddedCheckoutFragment.binding;
                            Intrinsics.checkNotNull(checkoutBinding);
                            checkoutBinding.llPaymentMethods.addView(paymentIconView);
                        } else {
                            PaymentType paymentType = paymentMethods.getPaymentType();
                            Intrinsics.checkNotNull(paymentType);
                            hashSet.add(Integer.valueOf(paymentType.getIconResId()));
                        }
                    }
                }
                // HashSet iteration order is unspecified, so these icons need not follow the order
                // of the incoming list.
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    Integer iconRes = (Integer) it2.next();
                    FragmentActivity requireActivity2 = embeddedCheckoutFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(iconRes, "iconRes");
                    PaymentIconView paymentIconView = new PaymentIconView(requireActivity2, iconRes.intValue());
                    checkoutBinding = embeddedCheckoutFragment.binding;
                    Intrinsics.checkNotNull(checkoutBinding);
                    checkoutBinding.llPaymentMethods.addView(paymentIconView);
                }
                checkoutBinding = embeddedCheckoutFragment.binding;
                Intrinsics.checkNotNull(checkoutBinding);
                // With more than three icons in the row, a global-layout listener is attached that
                // receives the row, the fragment and the icon-id set once layout has happened.
                if (checkoutBinding.llPaymentMethods.getChildCount() > 3) {
                    checkoutBinding = embeddedCheckoutFragment.binding;
                    Intrinsics.checkNotNull(checkoutBinding);
                    View linearLayout = checkoutBinding.llPaymentMethods;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llPaymentMethods");
                    linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new IconLayoutListener(linearLayout, embeddedCheckoutFragment, hashSet));
                }
                // Both purchase-started events are logged on every emission, even for a null or
                // empty list, so each re-emission logs them again.
                Analytics instance = Analytics.INSTANCE;
                AnalyticsEvent analyticsEvent = AnalyticsEvent.CORE_PURCHASE_STARTED;
                Pair[] pairArr = new Pair[1];
                pairArr[0] = new Pair("Is_Donation", embeddedCheckoutFragment.getViewModel().isDonation());
                instance.trackEventWithMap(analyticsEvent, kotlin.collections.MapsKt.mapOf(pairArr));
                AnalyticsEvent analyticsEvent2 = AnalyticsEvent.BRAZE_CORE_PURCHASE_STARTED;
                Pair[] pairArr2 = new Pair[1];
                pairArr2[0] = new Pair("Store_Name", embeddedCheckoutFragment.getViewModel().getStoreName());
                instance.trackEventWithMap(analyticsEvent2, kotlin.collections.MapsKt.mapOf(pairArr2));
                return;
            case 1:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
                // A null value does nothing; otherwise the flag is reported back to the caller
                // and, when true, also animated.
                if (bool != null) {
                    boolean z = bool.booleanValue();
                    // A result is set only when another activity is below this one in the task;
                    // the item LiveData must hold an item with an id, or the null checks throw.
                    if (!itemViewActivity.isTaskRoot()) {
                        Object d = itemViewActivity.getViewModel().item.getValue();
                        Intrinsics.checkNotNull(d);
                        String str = ((Item) d).getInformation().getItemId();
                        Intrinsics.checkNotNull(str);
                        Intent intent = new Intent();
                        intent.putExtra("favorite_changed", true);
                        intent.putExtra("itemId", str);
                        intent.putExtra("favorite", z);
                        // The caller reads the keys "favorite_changed", "itemId" and "favorite"
                        // from this RESULT_OK intent.
                        itemViewActivity.setResult(Activity.RESULT_OK, intent);
                    }
                    // Only turning a favorite on animates; turning it off just updates the result.
                    if (z) {
                        ItemViewBinding itemViewBinding = itemViewActivity.binding;
                        if (itemViewBinding != null) {
                            itemViewBinding.favoriteView.animateFavorite();
                        } else {
                            // An unset binding throws here instead of animating.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            case 2:
                EmailAccessActivity emailAccessActivity = (EmailAccessActivity) this.target;
                ScreenState loginResult = (ScreenState) obj;
                Intrinsics.checkNotNullParameter(emailAccessActivity, "this$0");
                EmailAccessViewBinding emailAccessBinding = emailAccessActivity.binding;
                Intrinsics.checkNotNull(emailAccessBinding);
                // The loading indicator is hidden for every result, including results that do not
                // navigate.
                emailAccessBinding.loading.setVisibility(View.GONE);
                // Only NavigateEvent results start an activity; every other ScreenState stops
                // after the loader is hidden.
                if (loginResult instanceof NavigateEvent) {
                    NavigateEvent navigateEvent = (NavigateEvent) loginResult;
                    emailAccessActivity.startActivity(navigateEvent.createIntent(emailAccessActivity));
                    // overridePendingTransition is called right after startActivity so it applies
                    // to that launch: backwards slides left to right, forward slides right to
                    // left.
                    if (navigateEvent.backwards) {
                        emailAccessActivity.overridePendingTransition(R.anim.slide_out_from_left_to_right, R.anim.slide_in_from_left_to_right);
                    } else {
                        emailAccessActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    }
                    // finishAll closes this activity and those below it with the same affinity,
                    // leaving only the activity just started.
                    if (navigateEvent.finishAll) {
                        emailAccessActivity.finishAffinity();
                    }
                }
                return;
            case 3:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                // The emitted value is ignored; any emission only hides the soft keyboard.
                FragmentActivity requireActivity3 = discoverFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                DimensionUtils.hideKeyboard(requireActivity3);
                return;
            case 4:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                // Scrolling is toggled only when the host activity implements ScrollState; within
                // that branch a null Boolean throws at the check below.
                if (favoritesFragment.requireActivity() instanceof ScrollState) {
                    ScrollState scrollState = (ScrollState) favoritesFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    scrollState.setScrollEnabled(bool2.booleanValue());
                }
                return;
            case 5:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.target;
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
                // Wraps the emitted intent in a system chooser with an empty title and starts it
                // for a result, which comes back tagged with request code 123.
                purchaseSuccessActivity.startActivityForResult(Intent.createChooser(intent2, ""), 123);
                return;
            case 6:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.target;
                UserItemPreferences userItemPreferences = (UserItemPreferences) obj;
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                // A null filter throws here, before onFilterChanged is reached.
                Intrinsics.checkNotNullExpressionValue(userItemPreferences, "filter");
                recommendationActivity.onFilterChanged(userItemPreferences);
                return;
            // Recreates the country dropdown with each emitted list. The label's click listener and
            // the selected country's name are set only when the label view exists.
            case 7:
                StoreSignupCountryFragment storeSignupCountryFragment = (StoreSignupCountryFragment) this.target;
                ArrayList arrayList3 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(storeSignupCountryFragment, "this$0");
                Context context = storeSignupCountryFragment.getContext();
                Intrinsics.checkNotNullExpressionValue(arrayList3, "countries");
                CountryAdapterListener countryAdapterListener = new CountryAdapterListener(storeSignupCountryFragment);
                // A new DropdownPopup replaces the previous one on every emission, so the popup
                // holds the most recent country list.
                storeSignupCountryFragment.countryPopup = new DropdownPopup(context, arrayList3, countryAdapterListener);
                TextView textView = storeSignupCountryFragment.countryText;
                if (textView != null) {
                    ViewUtils.setOnClickListener(textView, new CountryClickListener(storeSignupCountryFragment));
                }
                Country selectedCountry = storeSignupCountryFragment.getViewModel().selectedCountry;
                if (selectedCountry != null) {
                    TextView textView2 = storeSignupCountryFragment.countryText;
                    if (textView2 != null) {
                        textView2.setText(selectedCountry.getDisplayName());
                    }
                }
                return;
            case 8:
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.target;
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                // Every read of the binding below re-checks the field and throws if it was never
                // set.
                ActivityPaymentDetailBinding paymentDetailBinding = paymentDetailActivity.binding;
                if (paymentDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The content is shown and the loading animation hidden before the lists are
                // filled, so even an empty list ends the loading state.
                View scrollView = paymentDetailBinding.scrollView;
                Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
                scrollView.setVisibility(View.VISIBLE);
                paymentDetailBinding = paymentDetailActivity.binding;
                if (paymentDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TGTGLoadingView tGTGLoadingView = paymentDetailBinding.loadingAnimation;
                Intrinsics.checkNotNullExpressionValue(tGTGLoadingView, "binding.loadingAnimation");
                tGTGLoadingView.setVisibility(View.GONE);
                // Both adapters are emptied before refilling, so repeated emissions replace their
                // rows; an adapter that is null is skipped here and in the loop below.
                ItemAdapter<PaymentMethodItem> paymentMethodsAdapter = paymentDetailActivity.paymentMethodsAdapter;
                if (paymentMethodsAdapter != null) {
                    paymentMethodsAdapter.clear();
                }
                ItemAdapter<PaymentMethodItem> expiredMethodsAdapter = paymentDetailActivity.expiredMethodsAdapter;
                if (expiredMethodsAdapter != null) {
                    expiredMethodsAdapter.clear();
                }
                if (arrayList != null) {
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        PaymentMethods paymentMethods2 = (PaymentMethods) it3.next();
                        Intrinsics.checkNotNull(paymentMethods2);
                        // only saved payment methods are listed
                        if (!Intrinsics.areEqual(paymentMethods2.getProviderType(), "adyenSavedPaymentMethod")
                                && !Intrinsics.areEqual(paymentMethods2.getProviderType(), "braintreeSavedPaymentMethod")) {
                            continue;
                        }
                        // Saved methods are split by card status. EXPIRED ones go to the expired
                        // adapter and all others to the saved one, one PaymentMethodItem per method.
                        if (paymentMethods2.getCardStatus() == CardStatus.EXPIRED) {
                            ItemAdapter<PaymentMethodItem> expiredAdapter = paymentDetailActivity.expiredMethodsAdapter;
                            if (expiredAdapter != null) {
                                expiredAdapter.add(java.util.Collections.singletonList(new PaymentMethodItem(paymentMethods2)));
                            }
                        } else {
                            ItemAdapter<PaymentMethodItem> savedAdapter = paymentDetailActivity.paymentMethodsAdapter;
                            if (savedAdapter != null) {
                                savedAdapter.add(java.util.Collections.singletonList(new PaymentMethodItem(paymentMethods2)));
                            }
                        }
                    }
                }
                paymentDetailBinding = paymentDetailActivity.binding;
                if (paymentDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View expiredLayout = paymentDetailBinding.expiredLayout;
                Intrinsics.checkNotNullExpressionValue(expiredLayout, "binding.expiredLayout");
                ItemAdapter<PaymentMethodItem> expiredCountAdapter = paymentDetailActivity.expiredMethodsAdapter;
                // The expired section is visible only when the expired adapter exists and its size
                // is at least 1.
                expiredLayout.setVisibility(expiredCountAdapter != null && expiredCountAdapter.size() >= 1 ? View.VISIBLE : View.GONE);
                // Accepted types are rebuilt only for a non-empty list; for an empty or null list
                // the earlier icons and the other-methods section's visibility stay as they were.
                if (arrayList != null && !arrayList.isEmpty()) {
                    paymentDetailBinding = paymentDetailActivity.binding;
                    if (paymentDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    paymentDetailBinding.llAcceptedPaymentTypes.removeAllViews();
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        PaymentMethods paymentMethods3 = (PaymentMethods) it4.next();
                        Intrinsics.checkNotNull(paymentMethods3);
                        // Only the unsaved provider type "adyenPaymentMethod" gets an icon here;
                        // unlike checkout, no set merges them, so two methods with the same icon
                        // give two views.
                        if (Intrinsics.areEqual(paymentMethods3.getProviderType(), "adyenPaymentMethod")) {
                            PaymentType paymentType = paymentMethods3.getPaymentType();
                            Intrinsics.checkNotNull(paymentType);
                            PaymentIconView paymentIconView = new PaymentIconView(paymentDetailActivity, paymentType.getIconResId());
                            paymentDetailBinding = paymentDetailActivity.binding;
                            if (paymentDetailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            paymentDetailBinding.llAcceptedPaymentTypes.addView(paymentIconView);
                        }
                    }
                    paymentDetailBinding = paymentDetailActivity.binding;
                    if (paymentDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With more than three accepted-type icons, a global-layout listener receives
                    // the row, the activity and the full method list after layout.
                    if (paymentDetailBinding.llAcceptedPaymentTypes.getChildCount() > 3) {
                        paymentDetailBinding = paymentDetailActivity.binding;
                        if (paymentDetailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View acceptedTypes = paymentDetailBinding.llAcceptedPaymentTypes;
                        Intrinsics.checkNotNullExpressionValue(acceptedTypes, "binding.llAcceptedPaymentTypes");
                        acceptedTypes.getViewTreeObserver().addOnGlobalLayoutListener(new AcceptedTypesLayoutListener(acceptedTypes, paymentDetailActivity, arrayList));
                    }
                    paymentDetailBinding = paymentDetailActivity.binding;
                    if (paymentDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View clOtherMethods = paymentDetailBinding.clOtherMethods;
                    Intrinsics.checkNotNullExpressionValue(clOtherMethods, "binding.clOtherMethods");
                    clOtherMethods.setVisibility(View.VISIBLE);
                }
                // From here the list must be non-null; the check throws for null, so the voucher
                // and add-card steps assume a list.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                boolean hasVoucher = false;
                // Stops at the first VOUCHER method; the active-vouchers list is shown only if at
                // least one exists.
                for (Object item : arrayList) {
                    if (((PaymentMethods) item).getPaymentType() == PaymentType.VOUCHER) {
                        hasVoucher = true;
                        break;
                    }
                }
                paymentDetailBinding = paymentDetailActivity.binding;
                if (paymentDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View rvActiveVouchers = paymentDetailBinding.rvActiveVouchers;
                Intrinsics.checkNotNullExpressionValue(rvActiveVouchers, "binding.rvActiveVouchers");
                rvActiveVouchers.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
                // Looks for the first method with either saved provider string; an expired saved
                // card also counts, e.g. a list of one expired saved card and one unsaved method
                // hides the add-card label.
                Object savedMethod = null;
                for (Object item : arrayList) {
                    PaymentMethods paymentMethods4 = (PaymentMethods) item;
                    if (Intrinsics.areEqual(paymentMethods4.getProviderType(), "adyenSavedPaymentMethod")
                            || Intrinsics.areEqual(paymentMethods4.getProviderType(), "braintreeSavedPaymentMethod")) {
                        savedMethod = item;
                        break;
                    }
                }
                paymentDetailActivity.setAddCardLabelVisible(savedMethod == null);
                return;
            default:
                // Any id without its own case treats the target as a one-argument callback and the
                // value as an Event.
                Function1 eventUnhandledHandler = (Function1) this.target;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(eventUnhandledHandler, "$onEventUnhandled");
                if (event != null) {
                    Object content = null;
                    // The event is marked handled before the callback runs, so when the same Event
                    // is delivered again, content stays null and the callback is skipped.
                    if (!event.hasBeenHandled) {
                        event.hasBeenHandled = true;
                        content = event.content;
                    }
                    // Null content, from an already handled event or an event whose content is
                    // null, skips the callback.
                    if (content != null) {
                        eventUnhandledHandler.invoke(content);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Pairs a handler id with its target without checks; a mismatch appears only when onChanged
     * casts the target.
     */
    public PaymentUiObserver(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}
