/*
 * A single LiveData observer that serves six different screens: the type number given to the
 * constructor picks which branch of onChanged runs. The target must be an instance of the class
 * that branch casts it to, or the cast throws ClassCastException. Type 0 handles a Throwable for
 * the checkout fragment, 1 a filter for the filter screen, 2 an item-detail update, 3 a list of
 * map locations, 4 a Boolean that opens a push-alert dialog or closes the screen, 5 a message-bar
 * flag, and any other number an orders list. Each branch also casts the emitted value to its own
 * type, so the observed LiveData must emit that type.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.OrdersAdapter;
import config.AppConfig;
import app.databinding.ItemViewBinding;
import app.discover.DiscoverFragment;
import filters.FilterState;
import app.itemview.BottomNavLayoutListener;
import app.location.MapBounds;
import app.map.BottomSheetFragment;
import locationpicker.LocationPickerFragment;
import app.optin.PushAlertListener;
import app.orders.ActiveOrdersFragment;
import app.rating.AlertDialogBuilder;
import app.rating.LoadingController;
import settings.UserSettings;
import app.tracking.ItemSource;
import app.tracking.ItemTracker;
import utils.DimensionUtils;

import com.app.tgtg.R;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.response.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

public final class ActivityObserver implements Observer {
    /**
     * Branch selector fixed at construction; 0 to 5 have their own cases, and every other value
     * goes to the orders branch.
     */
    public final int type;
    /**
     * The screen object the selected branch acts on; it is untyped so one class can serve every
     * branch.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        // Only the default branch uses these: showErrorView starts at 1 (show) and drops to 0 when
        // orders exist, and visibility 0 equals View.VISIBLE.
        int showErrorView = 1;
        int visibility = 0;

        switch (this.type) {
            case 0: {
                EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) this.target;
                Throwable error = (Throwable) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A CancellationException signals cancellation rather than a failure, so it is
                // dropped with no UI change; every other error resets the flow.
                if (!(error instanceof CancellationException)) {
                    // The loading popup may not exist yet, so it is dismissed only when set.
                    LoadingController controller = fragment.loadingPopup;
                    if (controller != null) {
                        controller.dismiss();
                    }
                    // Retry is switched off and the flow goes back to step 1 before the error
                    // message is shown.
                    fragment.retryPayment(false);
                    fragment.goToStep(1);
                    // requireContext throws if the fragment is no longer attached when the error
                    // arrives.
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                    DimensionUtils.showError(context, error);
                }
                return;
            }
            case 1: {
                FilterActivity activity = (FilterActivity) this.target;
                FilterState filter = (FilterState) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The filter must be non-null; it is handed straight to the activity, which
                // applies it.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filter, "filter");
                activity.onFilterApplied(filter);
                return;
            }
            case 2: {
                ItemViewActivity activity = (ItemViewActivity) this.target;
                Boolean value = (Boolean) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The emitted Boolean is not read; the branch works from the view model's current
                // item, which must already be loaded or the not-null check throws.
                Object current = activity.getViewModel().item.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                final Item item = (Item) current;

                // Unavailable items never get the favourite tooltip; instead the bottom nav gets a
                // global layout listener built from the nav view, binding and activity, which runs
                // on a later layout pass.
                boolean unavailable = DimensionUtils.isItemUnavailable(item);
                if (unavailable) {
                    ItemViewBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View bottomNav = binding.bottomNav;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomNav, "bottomNav");
                    bottomNav.getViewTreeObserver().addOnGlobalLayoutListener(new BottomNavLayoutListener(bottomNav, binding, activity));
                }
                else {
                    // The tooltip is considered only when the item is not yet a favourite.
                    boolean addingFavorite = !item.getFavorite();
                    final long now = System.currentTimeMillis();
                    if (addingFavorite) {
                        SharedPreferences settings = UserSettings.settings;
                        if (settings == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                            throw null;
                        }
                        final AppConfig config = AppConfig.getInstance();
                        // Milliseconds since this user last saw the tooltip, read from a key made
                        // of the user id plus a fixed suffix; a missing key reads as 0, so a
                        // first-time user gets the whole current time and passes the check.
                        long sinceShown = now - settings.getLong(kotlin.jvm.internal.Intrinsics.stringPlus(config.getUser().getUserId(), "_addToFavoritesToolTipShownItemView"), 0L);
                        // Seven-day cooldown: a last showing 8 days ago gives 691,200,000 ms,
                        // above 604,800,000, so the tooltip shows again; one 6 days ago falls
                        // through and the tooltip is hidden.
                        final long delay = TimeUnit.DAYS.toMillis(7L);
                        if (sinceShown > delay) {
                            final long shownAt = System.currentTimeMillis();
                            SharedPreferences editSettings = UserSettings.settings;
                            if (editSettings == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                                throw null;
                            }
                            // The new time is stored before the animation starts, so the cooldown
                            // restarts even if the animation never finishes.
                            editSettings.edit().putLong(kotlin.jvm.internal.Intrinsics.stringPlus(config.getUser().getUserId(), "_addToFavoritesToolTipShownItemView"), shownAt).apply();
                            ItemViewBinding binding = activity.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout toolTip = binding.favoriteTooltip.toolTip;
                            // The tooltip starts transparent and 20 px above its place, then after
                            // a 1 s delay fades and slides in over 400 ms.
                            toolTip.setAlpha(0.0f);
                            toolTip.setTranslationY(-20.0f);
                            toolTip.setVisibility(View.VISIBLE);
                            ViewPropertyAnimator animator = toolTip.animate();
                            animator.setDuration(400L);
                            animator.alpha(1.0f);
                            animator.translationY(0.0f);
                            animator.setStartDelay(1000L);
                            animator.withEndAction(new ViewActionRunnable(toolTip, 1));
                            animator.start();

                            // This path tracks the view and returns early, so the shared tracking
                            // call at the end of the branch is not made a second time.
                            String deeplinkId = (String) activity.getViewModel().savedStateHandle.get("deeplink_id");
                            ItemTracker.COMPANION.getInstance(activity).trackItemView(item, ItemSource.DETAIL, null, 0, 0, deeplinkId);
                            return;
                        }
                    }
                    // Reached when the item is already a favourite or the tooltip was shown within
                    // the last seven days; the tooltip is hidden in both cases.
                    ItemViewBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout toolTip = binding.favoriteTooltip.toolTip;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolTip, "binding.favoriteTooltip.toolTip");
                    toolTip.setVisibility(View.GONE);
                }
                // Every path except the early return above ends here, so each emission tracks the
                // item view once, with the deeplink id from the saved state or null.
                String deeplinkId = (String) activity.getViewModel().savedStateHandle.get("deeplink_id");
                ItemTracker.COMPANION.getInstance(activity).trackItemView(item, ItemSource.DETAIL, null, 0, 0, deeplinkId);
                return;
            }
            case 3: {
                LocationPickerFragment picker = (LocationPickerFragment) this.target;
                List locations = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picker, "this$0");
                // A null list is ignored; otherwise it replaces the picker's stored locations even
                // when the map cannot draw them yet.
                if (locations != null) {
                    picker.locations = locations;
                    BottomSheetFragment mapView = picker.mapSheet;
                    // A missing map sheet throws; a sheet whose map is not ready keeps the new
                    // list without drawing any markers.
                    if (mapView != null) {
                        if (mapView.isMapReady) {
                            // Old markers are cleared first, then only locations inside the map's
                            // current bounds are placed.
                            picker.resetMarkers();
                            Iterable allLocations = picker.locations;
                            mapView = picker.mapSheet;
                            if (mapView == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                            final MapBounds bounds = mapView.getBounds();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bounds, "bounds");
                            final ArrayList<LatLngInfo> inBounds = new ArrayList<>();
                            if (allLocations != null) {
                                for (final LatLngInfo info : (Iterable<LatLngInfo>) allLocations) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "latLng");
                                    // Inclusive box test: with south-west (10, 20) and north-east
                                    // (12, 22), points at (11, 21) and (12, 22) are kept and one
                                    // at (13, 21) is dropped.
                                    if ((bounds.northEast.getLatitude() >= info.getLatitude() && bounds.southWest.getLatitude() <= info.getLatitude())
                                            && (bounds.northEast.getLongitude() >= info.getLongitude() && bounds.southWest.getLongitude() <= info.getLongitude())) {
                                        inBounds.add(info);
                                    }
                                }
                            }
                            mapView = picker.mapSheet;
                            if (mapView == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                            mapView.setMarkerOnMap(inBounds);
                            return;
                        }
                    }
                    else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
                return;
            }
            case 4: {
                OptInActivity activity = (OptInActivity) this.target;
                Boolean show = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "it");
                // True opens a non-cancelable alert whose positive button is handled by
                // PushAlertListener; false closes the activity.
                if (show) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitle(R.string.order_card_push_alert_title);
                    builder.setMessage(R.string.order_card_push_alert_description);
                    builder.setPositiveButton(R.string.order_card_push_alert_positive_btn);
                    builder.onPositiveClick = new PushAlertListener(activity);
                    builder.setNegativeButton(R.string.order_card_push_alert_negative_btn);
                    builder.cancelable = false;
                    builder.show();
                }
                else {
                    activity.finish();
                    // overridePendingTransition has to follow finish for the closing animation to
                    // apply, here using the stay and slide-out resources.
                    activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom);
                }
                return;
            }
            case 5: {
                Fragment fragment = (DiscoverFragment) this.target;
                Boolean show = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null and false both leave the message bar unchanged; only true looks it up in
                // the host activity and shows it.
                if (show != null) {
                    if (show.booleanValue()) {
                        MessageBarView messageBar = fragment.requireActivity().findViewById(R.id.discoverMessageBar);
                        messageBar.show();
                    }
                }
                return;
            }
            default: {
                ActiveOrdersFragment fragment = (ActiveOrdersFragment) this.target;
                ArrayList orders = (ArrayList) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OrdersAdapter adapter = fragment.adapter;
                // The adapter must exist before orders arrive; the new list replaces the old one
                // and a full data-set refresh redraws every row.
                kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(orders, "it");
                adapter.orders = orders;
                adapter.notifyDataSetChanged();
                // The loading view and the pull-to-refresh spinner are stopped whether the list is
                // empty or not.
                fragment.getLoadingView().dismiss();
                SwipeRefreshLayout swipeLayout = fragment.swipeLayout;
                if (swipeLayout == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                    throw null;
                }
                swipeLayout.setRefreshing(false);
                // An empty list keeps showErrorView at 1, so the error view gets visibility 0 and
                // shows; any orders make it GONE.
                if (orders.size() != 0) {
                    showErrorView = 0;
                }
                // getView is null once the fragment's view is destroyed, so the empty-state views
                // are only touched while it exists.
                View root = fragment.getView();
                if (root != null) {
                    LinearLayout errorView = root.findViewById(R.id.error_view);
                    if (errorView != null) {
                        errorView.setVisibility(showErrorView == 0 ? View.GONE : visibility);
                    }
                    // The no-active-orders title and description are set on every emission, even
                    // while the error view is hidden.
                    TextView errorTitle = root.findViewById(R.id.error_title);
                    if (errorTitle != null) {
                        errorTitle.setText(R.string.orders_list_error_no_active_orders_title);
                    }
                    TextView errorDescription = root.findViewById(R.id.error_description);
                    if (errorDescription != null) {
                        errorDescription.setText(R.string.orders_list_error_no_active_orders_description);
                    }
                }
                return;
            }
        }
    }

    /**
     * Target comes first, then the branch number.
     */
    public ActivityObserver(Object target, int n) {
        this.type = n;
        this.target = target;
    }
}
