/*
 * Dispatches an observer callback to one of nine screen handlers, selected by the id passed at
 * construction. Each handler casts the stored target and the emitted value to its own types. The
 * handlers turn order-creation failures into error dialogs, enable and wire the pay button from
 * component validity, and toggle loading indicators. Others show order-list errors and impact
 * data, apply recommendation preferences, turn payment-detail error codes into message dialogs,
 * and by default fill a list screen. A target of the wrong type for its id fails at the first
 * cast.
 */
package app.checkout;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.databinding.CheckoutFragmentBinding;
import app.databinding.ItemViewBinding;
import app.databinding.ScreenBinding;
import app.discover.DiscoverFragment;
import app.discover.item.FavoritesFragment;
import app.list.ListFragment;
import app.morestuff.MoreStuffFragment;
import errors.OrderListError;
import app.paymentdetail.CountryNotSupportedAction;
import app.paymentdetail.NoPaymentMethodsAction;
import app.rating.ErrorDialogFragment;
import app.rating.LoadingController;
import sa.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.order.response.CreateOrderResponse;
import com.app.tgtg.model.remote.user.response.Impact;

import java.util.ArrayList;
import java.util.Locale;

public final class UiEventObserver implements Observer {
    /**
     * Chooses the branch in onChanged; it is final, so one instance serves one handler.
     */
    public final int id;
    /**
     * Target of the chosen branch, e.g. a PaymentFragment for id 1 or a ListFragment for the
     * default branch.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        // Holds the upper-cased error code for id 7; it stays null for other ids and for a null
        // code.
        String str = null;
        switch (this.id) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.target;
                CreateOrderResponse.CreateOrderState createOrderState = (CreateOrderResponse.CreateOrderState) obj;
                Intrinsics.checkNotNullParameter(embeddedCheckoutFragment, "this$0");
                // The loading popup is hidden whatever the state; a null popup is skipped.
                LoadingController loadingController = embeddedCheckoutFragment.loadingPopup;
                if (loadingController != null) {
                    loadingController.hide();
                }
                ErrorDialogFragment.ErrorDialogArgs errorDialogArgs = new ErrorDialogFragment.ErrorDialogArgs();
                // Maps the state through CheckoutWhenMappings to an index, and a null state to -1.
                // Index 1 gives user blocked, 2 sale closed, 3 sold out, 4 over user limit and 5
                // insufficient stock; any other index, including -1, gives the unknown-state
                // texts.
                int i = createOrderState == null ? -1 : CheckoutWhenMappings.CREATE_ORDER_STATE[createOrderState.ordinal()];
                int i2;
                if (!(i == 1 || i == 2)) {
                    if (!(i == 3 || i == 4)) {
                        if (i != 5) {
                            errorDialogArgs.setTitle(R.string.reservation_error_title_unknown_state);
                            i2 = R.string.reservation_error_description_unknown_state;
                        } else {
                            errorDialogArgs.setTitle(R.string.reservation_error_title_insufficient_stock);
                            i2 = R.string.reservation_error_description_insufficient_stock;
                        }
                    } else if (i == 4) {
                        errorDialogArgs.setTitle(R.string.reservation_error_title_over_user_limit);
                        i2 = R.string.reservation_error_description_over_user_limit;
                    } else {
                        errorDialogArgs.setTitle(R.string.reservation_error_title_sold_out);
                        i2 = R.string.reservation_error_description_sold_out;
                    }
                } else if (i == 1) {
                    errorDialogArgs.setTitle(R.string.reservation_error_title_user_blocked);
                    i2 = R.string.reservation_error_description_user_blocked;
                } else {
                    errorDialogArgs.setTitle(R.string.reservation_error_title_sale_closed);
                    i2 = R.string.reservation_error_description_sale_closed;
                    // Only the sale-closed case overrides the dialog's button text, stored in the
                    // args bundle under "button_text".
                    errorDialogArgs.bundle.putInt("button_text", R.string.reservation_error_btn_sale_closed);
                }
                // Each branch leaves its description id in i2, which is applied once here after
                // the title.
                errorDialogArgs.setDescription(i2);
                embeddedCheckoutFragment.showErrorDialog(errorDialogArgs);
                Analytics instance = Analytics.INSTANCE;
                AnalyticsEvent analyticsEvent = AnalyticsEvent.DEBUG_PAY_PRESENTING_ORDER_ERROR;
                // Logs the reason by the enum constant's name (null for a null state), so renaming a
                // constant changes the logged value.
                instance.trackEvent(analyticsEvent, "Reason", createOrderState == null ? null : createOrderState.name());
                return;
            case 1:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                GenericComponentState genericComponentState = (GenericComponentState) obj;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // The state is applied only while the fragment has a view; otherwise the emission
                // is dropped.
                if (paymentFragment.getView() != null) {
                    CheckoutFragmentBinding fragmentCheckoutBinding = paymentFragment.binding;
                    Intrinsics.checkNotNull(fragmentCheckoutBinding);
                    // The pay button is enabled only for a valid state, and its click listener is
                    // replaced on each emission so a click submits the most recent state.
                    fragmentCheckoutBinding.btnPay.setEnabled(genericComponentState.isValid());
                    fragmentCheckoutBinding = paymentFragment.binding;
                    Intrinsics.checkNotNull(fragmentCheckoutBinding);
                    Button btnPay = fragmentCheckoutBinding.btnPay;
                    Intrinsics.checkNotNullExpressionValue(btnPay, "binding.btnPay");
                    ViewUtils.setOnClickListener(btnPay, new ComponentPaymentSubmit(paymentFragment, genericComponentState));
                    return;
                }
                return;
            case 2:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
                // True creates a LoadingController once and shows it over the loading view; false
                // hides an existing controller; null does nothing.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        if (itemViewActivity.loadingController == null) {
                            itemViewActivity.loadingController = new LoadingController(itemViewActivity);
                        }
                        LoadingController loadingController2 = itemViewActivity.loadingController;
                        Intrinsics.checkNotNull(loadingController2);
                        ItemViewBinding itemViewBinding = itemViewActivity.binding;
                        if (itemViewBinding != null) {
                            loadingController2.show(itemViewBinding.loadingView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        LoadingController loadingController3 = itemViewActivity.loadingController;
                        if (loadingController3 != null) {
                            loadingController3.hide();
                        }
                    }
                    return;
                }
                return;
            case 3:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                OrderListError orderListError = (OrderListError) obj;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                // A null error does nothing; otherwise the buckets are reset before the loader is
                // hidden and the error view shows the error.
                if (orderListError != null) {
                    discoverFragment.resetBuckets();
                    ScreenBinding screenBinding = discoverFragment.binding;
                    Intrinsics.checkNotNull(screenBinding);
                    screenBinding.loadingView.setVisibility(View.GONE);
                    screenBinding = discoverFragment.binding;
                    Intrinsics.checkNotNull(screenBinding);
                    screenBinding.errorView.showError(orderListError);
                    return;
                }
                return;
            case 4:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                // A null Boolean throws here.
                Intrinsics.checkNotNullExpressionValue(bool2, "show");
                // The loader shows only for true while the fragment is visible and the count is 0;
                // every other case hides it, e.g. true with a count of 5 hides it.
                if (bool2.booleanValue() && favoritesFragment.isVisible() && favoritesFragment.getViewModel().getCount().getValue() == 0) {
                    ((LoadingController) favoritesFragment.loadingController.getValue()).show(favoritesFragment.getView());
                } else {
                    ((LoadingController) favoritesFragment.loadingController.getValue()).hide();
                }
                return;
            case 5:
                MoreStuffFragment moreStuffFragment = (MoreStuffFragment) this.target;
                Impact impact = (Impact) obj;
                Intrinsics.checkNotNullParameter(moreStuffFragment, "this$0");
                // A null impact is ignored.
                if (impact != null) {
                    moreStuffFragment.showImpact(impact);
                    return;
                }
                return;
            case 6:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.target;
                UserItemPreferences userItemPreferences = (UserItemPreferences) obj;
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(userItemPreferences, "filter");
                // A null filter throws at the check above before the preferences are applied with
                // true as the second argument.
                recommendationActivity.applyPreferences(userItemPreferences, true);
                return;
            case 7:
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.target;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                if (str2 != null) {
                    // Locale.ROOT keeps the upper-casing independent of the device language, e.g.
                    // "user_country_not_supported" still matches the first code.
                    str = str2.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                }
                // Only these two codes open a message dialog, each with its own action; any other
                // value, or null, is ignored.
                if (Intrinsics.areEqual(str, "USER_COUNTRY_NOT_SUPPORTED")) {
                    paymentDetailActivity.showMessageDialog(R.string.payment_methods_alert_dialog_country_not_supported_description, new CountryNotSupportedAction(paymentDetailActivity));
                    return;
                } else if (Intrinsics.areEqual(str, "NO_PAYMENT_METHODS_AVAILABLE")) {
                    paymentDetailActivity.showMessageDialog(R.string.payment_methods_alert_dialog_no_payment_available, new NoPaymentMethodsAction(paymentDetailActivity));
                    return;
                } else {
                    return;
                }
            default:
                ListFragment listFragment = (ListFragment) this.target;
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // The loader is hidden before swipeLayout is checked; refreshing is stopped only
                // when swipeLayout is set, before the new list is judged.
                listFragment.getLoadingController().hide();
                SwipeRefreshLayout swipeRefreshLayout = listFragment.swipeLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    // The empty state shows only when the new list and the adapter are both empty;
                    // e.g. 0 new items with 4 already shown goes to setItems with the empty list
                    // and hides the empty state.
                    if (arrayList.size() == 0 && listFragment.adapter.itemCount == 0) {
                        listFragment.showEmptyState(true);
                        return;
                    } else {
                        listFragment.adapter.setItems(arrayList);
                        listFragment.showEmptyState(false);
                        return;
                    }
                }
                // Reached only when swipeLayout was never set; it throws, so the adapter is not
                // updated.
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                throw null;
        }
    }

    /**
     * Stores the id and target without checks; a mismatch appears only as a failed cast in
     * onChanged.
     */
    public UiEventObserver(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}
