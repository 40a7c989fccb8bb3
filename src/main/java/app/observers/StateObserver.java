/*
 * Routes LiveData changes from several screens through one Observer, with switchId choosing the
 * branch and target the screen that reacts. Branches cover QR timer updates, filter changes,
 * showing nearby stores on an item screen, error display in a location picker, and navigation
 * after onboarding and opt-in; any other switchId toggles the discovery loading view. Each branch
 * casts both target and the emitted value to the types it expects, so a value of another type
 * throws ClassCastException inside onChanged.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.adyen.checkout.qrcode.QRCodeView;
import com.adyen.checkout.qrcode.TimerData;
import com.app.tgtg.R;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.model.remote.item.response.Item;

import app.databinding.ItemViewBinding;
import app.databinding.ScreenBinding;

import app.discover.DiscoverFragment;

import favorites.FavoriteClickHandler;

import app.ui.handlers.OnboardingFragment;

import java.util.List;
import java.util.Objects;

import locationpicker.LocationPickerFragment;

import filters.FilterState;

import app.itemview.hilt.ItemModuleView;

import navigation.ScreenState;
import navigation.NavigateEvent;

import config.AppConfig;

import settings.UserSettings;

import util.DimensionUtils;

/**
 * Observer shared by several screens; switchId selects which screen's handler runs for a change.
 */
public final class StateObserver implements Observer {
   /**
    * Picks the onChanged branch; 0 to 5 have cases and anything else goes to the loading-view
    * branch.
    */
   public final int switchId;

   public final Object target;

   public StateObserver(Object target, int switchId) {
      this.switchId = switchId;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.switchId) {
      case 0:
         // Forwards the emitted timer data to a static handler on the QR code view.
         QRCodeView.b((QRCodeView)this.target, (TimerData)value);
         return;
      case 1:
         FilterActivity filterActivity = (FilterActivity)this.target;
         FilterState filter = (FilterState)value;
         Intrinsics.checkNotNullParameter(filterActivity, "this$0");
         // The emitted filter must be non-null; the Kotlin check throws otherwise, before
         // onFilterChanged runs.
         Intrinsics.checkNotNullExpressionValue(filter, "filter");
         filterActivity.onFilterChanged(filter);
         return;
      case 2:
         ItemViewActivity itemActivity = (ItemViewActivity)this.target;
         List nearbyStores = (List)value;
         Intrinsics.checkNotNullParameter(itemActivity, "this$0");
         // A null or empty list leaves the nearby-stores view untouched, so it keeps whatever
         // visibility it had.
         if (nearbyStores != null && !nearbyStores.isEmpty()) {
            ItemViewBinding binding = itemActivity.binding;
            // binding is read as a late-initialised property; reading it before it is set throws
            // UninitializedPropertyAccessException.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View nearByStoresView = binding.nearByStoresView;
            Intrinsics.checkNotNullExpressionValue(nearByStoresView, "nearByStoresView");
            nearByStoresView.setVisibility(View.VISIBLE);
            ItemModuleView moduleView = binding.nearByStoresView;
            // The current item is set on the module before the store list and the favourite click
            // handler; a null item throws at the check below.
            Object itemValue = itemActivity.getViewModel().item.getValue();
            Intrinsics.checkNotNull(itemValue);
            Item item = (Item)itemValue;
            Objects.requireNonNull(moduleView);
            moduleView.setItem(item);
            binding.nearByStoresView.setData(nearbyStores);
            binding.nearByStoresView.setOnFavoriteClick(new FavoriteClickHandler(itemActivity));
            return;
         }

         return;
      case 3:
         LocationPickerFragment locationFragment = (LocationPickerFragment)this.target;
         Exception error = (Exception)value;
         Intrinsics.checkNotNullParameter(locationFragment, "this$0");
         // Errors that arrive while the fragment has no context are dropped, because
         // requireContext would throw in that state.
         if (locationFragment.getContext() != null) {
            Context context = locationFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(error, "e");
            DimensionUtils.showError(context, error);
            return;
         }

         return;
      case 4:
         Fragment onboardingFragment = (OnboardingFragment)this.target;
         ScreenState onboardingResult = (ScreenState)value;
         Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
         // Only NavigateEvent values act; any other ScreenState is ignored.
         if (onboardingResult instanceof NavigateEvent) {
            NavigateEvent navigateEvent = (NavigateEvent)onboardingResult;
            FragmentActivity fragmentActivity = onboardingFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            // Starts the target activity and applies the slide transition; when finishAll is set,
            // finishAffinity also closes this activity and those below it in the task with the
            // same affinity.
            onboardingFragment.startActivity(navigateEvent.createIntent(fragmentActivity));
            onboardingFragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
            if (navigateEvent.finishAll) {
               Activity activity = onboardingFragment.requireActivity();
               activity.finishAffinity();
            }

            return;
         }

         return;
      case 5:
         OptInActivity optInActivity = (OptInActivity)this.target;
         ScreenState optInResult = (ScreenState)value;
         Intrinsics.checkNotNullParameter(optInActivity, "this$0");
         if (optInResult instanceof NavigateEvent) {
            // Three outcomes: a first opt-in finishes this screen and navigates on; a re-opt-in
            // with notifications off and consent accepted records that the prompt was seen and
            // navigates without finishing; any other re-opt-in only closes with a slide-down
            // transition.
            boolean reOptIn = optInActivity.isReOptIn();
            if (!reOptIn) {
               optInActivity.finish();
               optInActivity.startActivity(((NavigateEvent)optInResult).createIntent(optInActivity));
               optInActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
            } else if (reOptIn && !optInActivity.getNotificationsEnabled() && optInActivity.isAccepted()) {
               String userId = AppConfig.getInstance().getUser().getUserId();
               SharedPreferences userSettings = UserSettings.getUsersettings();
               if (userSettings != null) {
                  // The seen flag is stored per user under the user id followed by
                  // _reOptInPushSeen; if the preferences object is missing, the branch throws
                  // instead of navigating.
                  userSettings.edit().putBoolean(Intrinsics.stringPlus(userId, "_reOptInPushSeen"), true).apply();
                  optInActivity.startActivity(((NavigateEvent)optInResult).createIntent(optInActivity));
                  optInActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                  throw null;
               }
            } else {
               optInActivity.finish();
               optInActivity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom);
            }

            return;
         }

         return;
      default:
         DiscoverFragment discoverFragment = (DiscoverFragment)this.target;
         Boolean loading = (Boolean)value;
         Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
         // true shows the loading view, false hides it with GONE, and a null value changes
         // nothing.
         if (loading != null) {
            if (loading) {
               ScreenBinding shownBinding = discoverFragment.binding;
               Intrinsics.checkNotNull(shownBinding);
               shownBinding.loadingView.setVisibility(View.VISIBLE);
               return;
            }

            ScreenBinding hiddenBinding = discoverFragment.binding;
            Intrinsics.checkNotNull(hiddenBinding);
            hiddenBinding.loadingView.setVisibility(View.GONE);
            return;
         }
      }

   }
}
