/*
 * Dispatches LiveData changes for another set of screens through one Observer, keyed by switchId,
 * with target as the object that reacts. The branches handle QR payment status, applied filters,
 * navigation from the how-it-works screen, email-code login polling, terms loading, the discovery
 * list refresh, the home refresh subscription, the map loading indicator and paged browse results;
 * any other switchId handles navigation from the hidden stores screen. Each branch casts target
 * and value to its own types, so the pairing chosen at construction must match what the observed
 * LiveData emits.
 */
package app.observers;

import app.rating.LoadingController;
import ui.TermsAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.UsageCounter;

import auth.LoginType;

import app.ui.callbacks.BaseActivity;
import base.RefreshCallback;

import browse.BrowseListFragment;
import browse.RetryCallback;

import kotlin.jvm.internal.Intrinsics;

import cards.QuickTipCard;

import checkout.VisibleBucketsRefresh;

import com.adyen.checkout.components.status.model.StatusResponse;
import com.adyen.checkout.qrcode.QRCodeComponent;
import com.app.tgtg.R;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.services.user.AuthPolling;

import app.databinding.TermsBinding;

import app.discover.DiscoverFragment;

import headers.ListHeader;

import home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import lists.DiscoverAdapter;

import map.MapFragment;

import models.ErrorState;
import filters.FilterState;

import navigation.ScreenState;
import navigation.NavigateEvent;

import onboarding.OnboardingViewModel;

import paging.FooterAdapter;

import usersettings.AppSettingsModule;

import config.AppConfig;

import terms.TermsCallback;

import util.DimensionUtils;
import util.SingletonHolder;

/**
 * Observer shared by several screens; switchId selects which screen's handler runs for a change.
 */
public final class SwitchObserver implements Observer {
   /**
    * Selects the branch; 0 to 8 are explicit and all other values reach the hidden stores branch.
    */
   public final int switchId;

   public final Object target;

   public SwitchObserver(Object target, int switchId) {
      this.switchId = switchId;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.switchId) {
      case 0:
         // Forwards the payment status response to a static handler on the QR code component.
         QRCodeComponent.o((QRCodeComponent)this.target, (StatusResponse)value);
         return;
      case 1:
         FilterActivity filterActivity = (FilterActivity)this.target;
         FilterState filter = (FilterState)value;
         Intrinsics.checkNotNullParameter(filterActivity, "this$0");
         Intrinsics.checkNotNullExpressionValue(filter, "filter");
         // The emitted filter must be non-null, or the Kotlin check throws before onFilterApplied
         // runs.
         filterActivity.onFilterApplied(filter);
         return;
      case 2:
         HowDoesItWorkActivity howActivity = (HowDoesItWorkActivity)this.target;
         ScreenState howResult = (ScreenState)value;
         Intrinsics.checkNotNullParameter(howActivity, "this$0");
         // Only NavigateEvent results act here; any other ScreenState is ignored. finish() only
         // schedules the close, so the next screen still starts and this one is not left on the
         // back stack.
         if (howResult instanceof NavigateEvent) {
            howActivity.finish();
            howActivity.startActivity(((NavigateEvent)howResult).createIntent(howActivity));
            howActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
            return;
         }

         return;
      case 3:
         EmailCodeAccessActivity emailActivity = (EmailCodeAccessActivity)this.target;
         AuthPolling.State pollingState = (AuthPolling.State)value;
         Intrinsics.checkNotNullParameter(emailActivity, "this$0");
         Log.d("Polling", Intrinsics.stringPlus("activity, state: ", pollingState));
         // A null state maps to -1, so it matches neither handled case; otherwise the ordinal is
         // looked up in the activity's mapping table.
         int mapping;
         if (pollingState == null) {
            mapping = -1;
         } else {
            mapping = EmailCodeAccessActivity.WhenMappings.$EnumSwitchMapping$0[pollingState.ordinal()];
         }

         // Mapping 1 completes sign-up or login; mapping 2 closes the screen unless it is already
         // finishing and shows a long error toast; any other mapping is ignored.
         if (mapping != 1) {
            if (mapping == 2) {
               if (!emailActivity.isFinishing()) {
                  emailActivity.finish();
               }

               Toast.makeText(emailActivity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show();
               return;
            }
         } else {
            OnboardingViewModel viewModel = emailActivity.getViewModel();
            LoginType loginType = LoginType.EMAIL_USER;
            // Marks the email as verified before completing, then picks sign-up or login from the
            // emailSignupOngoing preference; login is the default when the flag is absent.
            AppConfig.getInstance().getSettings().setUserEmailVerified(true);
            SharedPreferences appSettings = AppSettingsModule.appsettings;
            if (appSettings != null) {
               if (appSettings.getBoolean("emailSignupOngoing", false)) {
                  viewModel.completeSignup(loginType, "Polling");
               } else {
                  viewModel.completeLogin(loginType, "Polling");
               }

               // Puts the shared polling state back to IDLE once login or sign-up has been
               // started.
               AuthPolling.stateData.setValue(AuthPolling.State.IDLE);
               return;
            }

            // Reached only when the app settings preferences were never set.
            Intrinsics.throwUninitializedPropertyAccessException("appsettings");
            throw null;
         }

         return;
      case 4:
         TermsAccessActivity termsActivity = (TermsAccessActivity)this.target;
         ArrayList termsList = (ArrayList)value;
         Intrinsics.checkNotNullParameter(termsActivity, "this$0");
         TermsBinding termsBinding = termsActivity.binding;
         Intrinsics.checkNotNull(termsBinding);
         // The loading view is hidden in both outcomes, before the list is checked.
         termsBinding.loadingView.setVisibility(View.GONE);
         // An empty terms list counts as a failure: a short toast is shown and the screen backs
         // out. A null list would throw at this call.
         if (termsList.isEmpty()) {
            Toast.makeText(termsActivity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
            termsActivity.onBackPressed();
            return;
         }

         // The adapter is built from the raw list, and the view model stores the result of
         // mapTerms, which is what showTerms receives.
         termsActivity.adapter = new TermsAdapter(termsActivity, termsList, new TermsCallback(termsActivity));
         termsActivity.getViewModel().terms = DimensionUtils.mapTerms(termsActivity, termsList);
         termsActivity.showTerms(termsActivity.getViewModel().terms);
         return;
      case 5:
         DiscoverFragment discoverFragment = (DiscoverFragment)this.target;
         List stores = (List)value;
         Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
         // A null list is ignored; a non-null one, even if empty, bumps the usage counter and
         // replaces the adapter contents.
         if (stores != null) {
            SingletonHolder counterHolder = UsageCounter.Companion;
            Context context = discoverFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ((UsageCounter)counterHolder.getInstance(context)).increment();
            DiscoverAdapter adapter = discoverFragment.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }

            // Clearing and then calling addAll replaces the whole list, and notifyDataSetChanged
            // redraws every row.
            adapter.items.clear();
            adapter.items.addAll(stores);
            adapter.notifyDataSetChanged();
            (new Handler(Looper.getMainLooper())).postDelayed(new VisibleBucketsRefresh(discoverFragment, 3), 1000L);
            return;
         }

         return;
      case 6:
         HomeFragment homeFragment = (HomeFragment)this.target;
         Boolean refreshed = (Boolean)value;
         // The emitted Boolean is never read; each emission subscribes again.
         Intrinsics.checkNotNullParameter(homeFragment, "this$0");
         BaseActivity mainActivity = homeFragment.mainActivity;
         if (mainActivity != null) {
            // Each emission creates a new subscriber to the activity's event stream and registers
            // it through addSubscription; a missing mainActivity throws instead.
            Observable updates = mainActivity.getEventStream();
            RefreshCallback callback = new RefreshCallback(homeFragment);
            subscribers.ConsumerObserver observer = new subscribers.ConsumerObserver(callback);
            updates.subscribe(observer);
            mainActivity.addSubscription(observer);
            return;
         }

         Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
         throw null;
      case 7:
         MapFragment mapFragment = (MapFragment)this.target;
         Boolean visible = (Boolean)value;
         Intrinsics.checkNotNullParameter(mapFragment, "this$0");
         Intrinsics.checkNotNullExpressionValue(visible, "it");
         // The loader shows only when the value is true, the fragment is visible and displayMode
         // is 1; any other combination hides it. For example, true while displayMode is 0 hides
         // the loader.
         if (visible.booleanValue() && mapFragment.isVisible() && mapFragment.displayMode == 1) {
            LoadingController loadingController = mapFragment.getLoadingController();
            View mapView = mapFragment.mapView;
            if (mapView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mapView");
               throw null;
            }

            loadingController.show(mapView);
            return;
         }

         mapFragment.getLoadingController().hide();
         return;
      case 8:
         BrowseListFragment browseFragment = (BrowseListFragment)this.target;
         ArrayList items = (ArrayList)value;
         Intrinsics.checkNotNullParameter(browseFragment, "this$0");
         Log.d("BrowseList", Intrinsics.stringPlus("itemsObserver, page ", Integer.valueOf(browseFragment.page)));
         ((SwipeRefreshLayout)browseFragment.findViewInLayout(R.id.swipeRefreshLayout)).setRefreshing(false);
         // An empty page with an empty adapter shows an error state: the plain empty state when no
         // filter or search is active, otherwise one with a retry action. An empty page while the
         // adapter still has rows skips this and goes through the path below.
         if (items.size() == 0 && browseFragment.listAdapter.itemCount == 0) {
            FilterState browseFilters = FilterState.instance;
            if (!browseFilters.isFiltered() && !browseFilters.isSearching()) {
               browseFragment.showError(ErrorState.Empty.INSTANCE);
               return;
            }

            browseFragment.showError(new ErrorState.WithAction(new RetryCallback(browseFragment)));
            return;
         }

         // Page 1 replaces the list: the items are added, a quick tip card goes in at index min(4,
         // size), then the header at 0 shifts everything down by one. With 10 items the tip goes
         // in at 4 and ends at 5; with 2 items it goes in at 2, after both. Later pages only
         // append.
         if (browseFragment.page == 1) {
            browseFragment.listAdapter.clear();
            browseFragment.listAdapter.addItems(items);
            browseFragment.listAdapter.insertItem(Math.min(4, items.size()), new QuickTipCard(browseFragment.getString(R.string.item_list_favorite_quicktip), R.drawable.ic_favorite_quicktip));
            browseFragment.listAdapter.insertItem(0, new ListHeader());
         } else {
            browseFragment.listAdapter.addItems(items);
         }

         ((RecyclerView)browseFragment.findViewInLayout(R.id.rvListItems)).setVisibility(View.VISIBLE);
         // Hides the footer loader and the error view; footerAdapter must be set, or this branch
         // throws.
         FooterAdapter footerAdapter = browseFragment.footerAdapter;
         if (footerAdapter != null) {
            footerAdapter.hideLoading();
            ((GenericErrorView)browseFragment.findViewInLayout(R.id.errorView)).setVisibility(View.GONE);
            return;
         }

         Intrinsics.throwUninitializedPropertyAccessException("footerAdapter");
         throw null;
      default:
         // Fallback for switchId values outside 0 to 8.
         HiddenStoresActivity hiddenStoresActivity = (HiddenStoresActivity)this.target;
         ScreenState hiddenResult = (ScreenState)value;
         Intrinsics.checkNotNullParameter(hiddenStoresActivity, "this$0");
         if (hiddenResult instanceof NavigateEvent) {
            NavigateEvent navigateEvent = (NavigateEvent)hiddenResult;
            // forResult events go through the activity's result launcher so that a result can come
            // back; other events start normally. Both use the slide transition, and
            // non-NavigateEvent values are ignored.
            if (navigateEvent.forResult) {
               Intent intent = navigateEvent.createIntent(hiddenStoresActivity);
               hiddenStoresActivity.resultLauncher.launch(intent);
            } else {
               hiddenStoresActivity.startActivity(navigateEvent.createIntent(hiddenStoresActivity));
            }

            hiddenStoresActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
         }
      }

   }
}
