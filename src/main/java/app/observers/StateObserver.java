package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import c9.q_2;

import com.adyen.checkout.qrcode.QRCodeView;
import com.adyen.checkout.qrcode.TimerData;
import com.app.tgtg.R;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.model.remote.item.response.Item;

import app.databinding.ItemViewBinding;
import app.databinding.ScreenBinding;

import app.discover.DiscoverFragment;

import favorites.FavoriteClickHandler;

import intro.OnboardingFragment;

import java.util.List;
import java.util.Objects;

import location.LocationPickerFragment;

import models.FilterModel;

import app.itemview.hilt.ItemModuleView;

import navigation.LoginResult;
import navigation.NavigateEvent;

import prefs.UserSettings2;

import session.SessionManager;

import util.DimensionUtils;

/**
 * Observer shared by several screens; switchId selects which screen's handler runs for a change.
 */
public final class StateObserver implements Observer {
   /**
    * Fixed at construction. Each value 0 to 5 pairs with one target type; any other value runs the
    * DiscoverFragment loading branch.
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
         QRCodeView.b((QRCodeView)this.target, (TimerData)value);
         return;
      case 1:
         FilterActivity filterActivity = (FilterActivity)this.target;
         FilterModel filter = (FilterModel)value;
         int filterRequestCode = FilterActivity.REQUEST_CODE;
         q_2.i(filterActivity, "this$0");
         q_2.h(filter, "filter");
         filterActivity.onFilterChanged(filter);
         return;
      case 2:
         ItemViewActivity itemActivity = (ItemViewActivity)this.target;
         List nearbyStores = (List)value;
         int itemRequestCode = ItemViewActivity.REQUEST_CODE;
         q_2.i(itemActivity, "this$0");
         // A null or empty list leaves the nearby-stores section untouched. Otherwise the item
         // must already be loaded.
         if (nearbyStores != null && !nearbyStores.isEmpty()) {
            ItemViewBinding binding = itemActivity.binding;
            if (binding == null) {
               q_2.w("binding");
               throw null;
            }

            View nearByStoresView = binding.nearByStoresView;
            q_2.h(nearByStoresView, "nearByStoresView");
            nearByStoresView.setVisibility(0);
            ItemModuleView moduleView = binding.nearByStoresView;
            Object itemValue = itemActivity.getViewModel().item.d();
            q_2.g(itemValue);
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
         int locationRequestCode = LocationPickerFragment.REQUEST_CODE;
         q_2.i(locationFragment, "this$0");
         // A detached fragment drops the error, so requireContext below cannot throw.
         if (locationFragment.getContext() != null) {
            Context context = locationFragment.requireContext();
            q_2.h(context, "requireContext()");
            q_2.h(error, "e");
            DimensionUtils.showError(context, error);
            return;
         }

         return;
      case 4:
         Fragment onboardingFragment = (OnboardingFragment)this.target;
         LoginResult onboardingResult = (LoginResult)value;
         int onboardingRequestCode = OnboardingFragment.REQUEST_CODE;
         q_2.i(onboardingFragment, "this$0");
         if (onboardingResult instanceof NavigateEvent) {
            NavigateEvent navigateEvent = (NavigateEvent)onboardingResult;
            FragmentActivity fragmentActivity = onboardingFragment.requireActivity();
            q_2.h(fragmentActivity, "requireActivity()");
            onboardingFragment.startActivity(navigateEvent.createIntent((Context)fragmentActivity));
            onboardingFragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
            // The next screen starts first. finishAffinity then closes this activity and those
            // beneath it in the task.
            if (navigateEvent.finishAll) {
               Activity activity = (Activity)onboardingFragment.requireActivity();
               int compatField = f0.a_2.c;
               activity.finishAffinity();
            }

            return;
         }

         return;
      case 5:
         OptInActivity optInActivity = (OptInActivity)this.target;
         LoginResult optInResult = (LoginResult)value;
         int optInRequestCode = OptInActivity.REQUEST_CODE;
         q_2.i(optInActivity, "this$0");
         if (optInResult instanceof NavigateEvent) {
            boolean reOptIn = optInActivity.isReOptIn;
            // Three paths. Without re-opt-in: finish and open the next screen. With re-opt-in,
            // notifications off and accepted: mark it seen for this user and open the next screen
            // without finishing. Otherwise: finish with a slide-down.
            if (!reOptIn) {
               optInActivity.finish();
               optInActivity.startActivity(((NavigateEvent)optInResult).createIntent((Context)optInActivity));
               optInActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
            } else if (reOptIn && !optInActivity.notificationsEnabled && optInActivity.isAccepted) {
               SessionManager.Companion sessionCompanion = SessionManager.Companion;
               String userId = SessionManager.instance.getUser().getUserId();
               SharedPreferences userSettings = UserSettings2.userSettings;
               if (userSettings != null) {
                  // The seen flag is stored per user, under a key built from the user id and
                  // "_reOptInPushSeen".
                  userSettings.edit().putBoolean(q_2.u(userId, "_reOptInPushSeen"), true).apply();
                  optInActivity.startActivity(((NavigateEvent)optInResult).createIntent((Context)optInActivity));
                  optInActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
               } else {
                  q_2.w("usersettings");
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
         DiscoverFragment.Companion discoverCompanion = DiscoverFragment.Companion;
         q_2.i(discoverFragment, "this$0");
         // A null value leaves the loading view as it is. True shows it (VISIBLE); false removes
         // it (GONE).
         if (loading != null) {
            if (loading) {
               ScreenBinding shownBinding = discoverFragment.screenBinding;
               q_2.g(shownBinding);
               ((TGTGLoadingView)shownBinding.loadingView).setVisibility(0);
               return;
            }

            ScreenBinding hiddenBinding = discoverFragment.screenBinding;
            q_2.g(hiddenBinding);
            ((TGTGLoadingView)hiddenBinding.loadingView).setVisibility(8);
            return;
         }
      }

   }
}
