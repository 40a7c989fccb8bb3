/*
 * Serves as one Observer for nine unrelated screens. The int fixed at construction selects a
 * branch in onChanged. That branch casts the held object to its screen type and the emitted value
 * to the type it expects, then updates the UI or navigates. Values 0 to 8 each have their own
 * branch, and every other value falls to the location-header update. No state is kept between
 * calls beyond the two final fields, so one instance can receive any number of emissions.
 */
package com.adyen.checkout.issuerlist;

import app.rating.LoadingController;
import app.rating.BottomMessageBar;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseFavoritesBinding;
import bindings.PurchaseSuccessBinding;

import app.discover.item.FavoritesFragment;

import app.discover.DiscoverFragment;
import discover.Screen;

import app.checkout.EmbeddedCheckoutFragment;

import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.orderview.UpsellStoresActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.customview.LocationHeaderView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.UserSettings;
import com.app.tgtg.model.remote.item.response.Item;

import upsell.UpsellClickListener;

import items.UpsellItem;

import java.util.ArrayList;
import java.util.List;

import banners.BannerItem;

import adapters.ItemAdapter;

import paymentmethods.PaymentMethodItem;

import android.util.Pair;

import config.AppConfig;

import ui.ViewUtils;

import routing.ActivityNavigator;

public final class a_2 implements Observer {
    /**
     * Branch selector read on every onChanged call; it never changes, so an instance always
     * handles the same kind of value.
     */
    public final int a;
    /**
     * Receiver of the update; its runtime type must match the branch chosen by a, or the cast in
     * onChanged throws ClassCastException on the first emission.
     */
    public final Object b;

    public a_2(Object obj, int variant) {
        this.a = variant;
        this.b = obj;
    }

    // Each variant handles a different observed value for the object held in b.
    @Override
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                ((IssuerListSpinnerView) this.b).onIssuersChanged((List) obj);
                return;
            case 1:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.b;
                Boolean bool = (Boolean) obj;
                LoadingController loadingController = embeddedCheckoutFragment.loadingPopup;
                // The loading controller can be null here, so hiding it is skipped, but loadPaymentOptions
                // still runs. The observed Boolean is not read in this branch.
                if (loadingController != null) {
                    loadingController.hide();
                }
                embeddedCheckoutFragment.loadPaymentOptions();
                return;
            case 2:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.b;
                Boolean bool2 = (Boolean) obj;
                // A null value is ignored entirely. False shows an error toast before closing, and
                // true closes silently; nothing more happens if the activity is already finishing.
                if (bool2 != null) {
                    if (!bool2.booleanValue()) {
                        Toast.makeText(itemViewActivity, itemViewActivity.getString(com.app.tgtg.R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show();
                    }
                    if (!itemViewActivity.isFinishing()) {
                        // When the activity is its task's root, the close goes through
                        // ActivityNavigator.closeTaskRoot instead of a plain finish.
                        if (itemViewActivity.isTaskRoot()) {
                            ActivityNavigator.closeTaskRoot(itemViewActivity);
                            return;
                        }
                        itemViewActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.b;
                // The emitted value is unused, and requireActivity throws IllegalStateException if
                // the fragment is detached. Only a MainActivity host is considered, and the reload
                // goes to whichever DiscoverFragment its navigator currently shows, which need not
                // be this fragment.
                FragmentActivity requireActivity = discoverFragment.requireActivity();
                if (requireActivity instanceof MainActivity) {
                    Screen currentScreen = ((MainActivity) requireActivity).navigator.getCurrentScreen();
                    if (currentScreen instanceof DiscoverFragment) {
                        ((DiscoverFragment) currentScreen).reload();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.b;
                String str = (String) obj;
                BaseFavoritesBinding baseFavoritesBinding = favoritesFragment.binding;
                baseFavoritesBinding.tvTitle.setText(str);
                return;
            case 5:
                UpsellStoresActivity upsellStoresActivity = (UpsellStoresActivity) this.b;
                List<Item> list = (List) obj;
                // A null list skips all adapter work, but the loading view is still hidden below,
                // so loading ends with whatever items were shown before.
                if (list != null) {
                    ((RecyclerView) upsellStoresActivity.findCachedViewById(com.app.tgtg.R.id.rvView)).setAdapter(upsellStoresActivity.adapter);
                    ((RecyclerView) upsellStoresActivity.findCachedViewById(com.app.tgtg.R.id.rvView)).setLayoutManager(new LinearLayoutManager(upsellStoresActivity, RecyclerView.VERTICAL, false));
                    ItemAdapter itemAdapter = upsellStoresActivity.adapter;
                    ArrayList arrayList = new ArrayList();
                    if (!list.isEmpty()) {
                        for (Item item : list) {
                            arrayList.add(new UpsellItem(item, new UpsellClickListener(upsellStoresActivity)));
                        }
                    }
                    // Math.min(0, size) is always 0, so the star banner always goes first, ahead
                    // of every store item.
                    arrayList.add(Math.min(0, arrayList.size()), new BannerItem(upsellStoresActivity.getString(com.app.tgtg.R.string.upsell_star_banner), -1));
                    // The quick-tip banner lands at index 3, or at the end when the list is
                    // shorter. With 2 items the list holds 3 entries, min(3, 3) is 3, giving
                    // [star, item1, item2, tip]. With 5 items it sits after the star and the first
                    // two items; with none, right after the star.
                    arrayList.add(Math.min(3, arrayList.size()), new BannerItem(upsellStoresActivity.getString(com.app.tgtg.R.string.item_list_favorite_quicktip), com.app.tgtg.R.drawable.ic_favorite_quicktip));
                    itemAdapter.setItems(arrayList);
                }
                TGTGLoadingView tGTGLoadingView = (TGTGLoadingView) upsellStoresActivity.findCachedViewById(com.app.tgtg.R.id.loadingProgressBar);
                // Runs for null and non-null lists alike, so the indicator is hidden after every
                // emission.
                ViewUtils.setVisible(tGTGLoadingView, false);
                return;
            case 6:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.b;
                Boolean bool3 = (Boolean) obj;
                // True shows the loading overlay on the binding's contentView; false hides it
                // through the same controller.
                if (bool3.booleanValue()) {
                    LoadingController purchaseLoadingController = purchaseSuccessActivity.getLoadingController();
                    PurchaseSuccessBinding purchaseSuccessBinding = purchaseSuccessActivity.binding;
                    purchaseLoadingController.show(purchaseSuccessBinding.contentView);
                    return;
                } else {
                    purchaseSuccessActivity.getLoadingController().hide();
                    return;
                }
            case 7:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.b;
                UserItemPreferences userItemPreferences = (UserItemPreferences) obj;
                recommendationActivity.applyFilter(userItemPreferences);
                return;
            case 8:
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.b;
                Pair pair = (Pair) obj;
                // The pair carries a success flag first and the removed method's adapter position
                // second; the position is read only on success.
                if (((Boolean) pair.first).booleanValue()) {
                    ItemAdapter<PaymentMethodItem> paymentAdapter = paymentDetailActivity.paymentMethodsAdapter;
                    if (paymentAdapter != null) {
                        paymentAdapter.removeAt(((Number) pair.second).intValue());
                    }
                    ItemAdapter<PaymentMethodItem> paymentAdapter2 = paymentDetailActivity.paymentMethodsAdapter;
                    // Emptiness is checked after the removal, and a null adapter counts as not
                    // empty, so the label stays hidden. Example: removing the only card leaves
                    // size 0, so the label is shown.
                    paymentDetailActivity.setAddCardLabelVisible(paymentAdapter2 != null && paymentAdapter2.size() == 0);
                    UserSettings userSettings = AppConfig.getInstance().getUserSettings();
                    ItemAdapter<PaymentMethodItem> paymentAdapter3 = paymentDetailActivity.paymentMethodsAdapter;
                    // The same emptiness result is written to the app-wide user settings obtained
                    // from AppConfig.
                    userSettings.setHasExpiredPaymentMethods(paymentAdapter3 != null && paymentAdapter3.size() == 0);
                    BottomMessageBar messageBar = new BottomMessageBar(paymentDetailActivity);
                    messageBar.setText(com.app.tgtg.R.string.payment_method_snack_card_removed);
                    messageBar.host = paymentDetailActivity;
                    messageBar.show();
                    return;
                }
                // On failure nothing is removed and settings stay unchanged; only the error toast
                // appears.
                paymentDetailActivity.showToast(com.app.tgtg.R.string.payment_methods_toast_unknown_error);
                return;
            default:
                // Reached by any variant outside 0 to 8, not only by 9.
                LocationHeaderView locationHeaderView = (LocationHeaderView) this.b;
                String str2 = (String) obj;
                locationHeaderView.updateCityName(str2);
                return;
        }
    }
}
