/*
 * One View.OnClickListener shared by many unrelated screens. The constructor takes a screen object
 * and a kind, and onClick casts target to the type that kind expects, so the two must always be
 * passed as a matching pair. For example, kind 0 with an EmbeddedCheckoutFragment steps the
 * checkout back, and kind 3 with an OptInFragment turns optional consents off. The kinds cover
 * checkout navigation, item sharing, dialog dismissal, opt-in, app update, map recentering, the
 * help topic chooser, notification settings, the privacy screen and impact feedback.
 */
package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import analytics.Analytics;
import app.analytics.AnalyticsEvent;
import com.app.tgtg.R;
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.itemview.ItemViewViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.model.remote.item.response.Item;
import app.rating.ImpactComingSoonBottomSheet;
import location.MapLocation;
import app.map.MyLatLng;
import app.map.MapController;
import mapview.ActionSheetFragment;
import app.morestuff.MoreStuffFragment;
import optin.OptInFragment;
import app.ui.base.UpdateFragment;
import utils.DimensionUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // kind selects which screen this shared click listener belongs to
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.target;
                // Goes back by one step; for example, from current step 2 this calls showStep(1).
                embeddedCheckoutFragment.showStep(embeddedCheckoutFragment.getCurrentStep() - 1);
                return;
            case 1:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                // Sharing needs the item to be loaded in the view model already; if it is null,
                // the click does nothing, not even tracking.
                Item item = (Item) itemViewActivity.getViewModel().item.getValue();
                if (item != null) {
                    ItemViewViewModel viewModel = itemViewActivity.getViewModel();
                    viewModel.eventTracker.trackEvent(AnalyticsEvent.ACTION_SHARE_ITEM_INITIATED);
                    DimensionUtils.dpToPx(48);
                    DimensionUtils.dpToPx(10);
                    // The share text is a link built from the item id with a trailing slash. It is
                    // sent as a plain-text SEND intent through a system chooser with an empty
                    // title.
                    String sharingUrl = "https://share.example/item/" + item.getInformation().getItemId() + "/";
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", sharingUrl);
                    itemViewActivity.startActivity(Intent.createChooser(intent, ""));
                    return;
                }
                return;
            case 2:
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                return;
            case 3:
                OptInFragment optInFragment = (OptInFragment) this.target;
                // Declining keeps only necessary tracking: marketing, analytics and
                // personalization consent are all switched off. sync runs only when the view model
                // reports that a sync is needed, and saveSettings runs after that.
                optInFragment.getViewModel().disableMarketingConsent();
                optInFragment.getViewModel().disableAnalyticsConsent();
                optInFragment.getViewModel().disablePersonalizationConsent();
                if (optInFragment.getViewModel().needsSync()) {
                    optInFragment.getViewModel().sync();
                }
                optInFragment.saveSettings();
                Analytics.instance.track(AnalyticsEvent.ACTION_TRACKING_OPTIN, "Opt_In", "Necessary");
                // Both callbacks are optional, and onAccepted runs before onClosed; the dialog is
                // dismissed only after both have run.
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = optInFragment.onAccepted;
                if (function0 != null) {
                    function0.invoke();
                }
                kotlin.jvm.functions.Function0<kotlin.Unit> function02 = optInFragment.onClosed;
                if (function02 != null) {
                    function02.invoke();
                }
                optInFragment.dismiss();
                return;
            case 4:
                UpdateFragment updateFragment = (UpdateFragment) this.target;
                updateFragment.startUpdate();
                return;
            case 5:
                ActionSheetFragment actionSheetFragment = (ActionSheetFragment) this.target;
                // With no known user location the button does nothing, even when a location is
                // selected.
                if (actionSheetFragment.userLocation != null) {
                    MapLocation selectedLocation = actionSheetFragment.selectedLocation;
                    kotlin.Unit result = null;
                    if (selectedLocation != null) {
                        MapController mapController = actionSheetFragment.mapController;
                        mapController.showLocation(selectedLocation, null, null);
                        result = kotlin.Unit.INSTANCE;
                    }
                    // Without a selected location the map falls back to the user's position
                    if (result == null) {
                        MyLatLng latLng = actionSheetFragment.userLocation;
                        double d = latLng.latitude;
                        MyLatLng latLng2 = actionSheetFragment.userLocation;
                        // The camera gets a new MyLatLng copied from the user's latitude and
                        // longitude, not the stored object itself.
                        MyLatLng latLng3 = new MyLatLng(d, latLng2.longitude);
                        actionSheetFragment.moveCameraTo(latLng3);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MoreStuffFragment moreStuffFragment = (MoreStuffFragment) this.target;
                Activity requireActivity = moreStuffFragment.requireActivity();
                // Opens the help topic chooser with a right-to-left slide;
                // overridePendingTransition has to come right after startActivity to apply to that
                // transition.
                requireActivity.startActivity(new Intent(requireActivity, ChooseTopicActivity.class));
                requireActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                return;
            case 7:
                NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) this.target;
                // Behaves the same as a system back press.
                notificationSettingsActivity.onBackPressed();
                return;
            case 8:
                Activity privacyActionActivity = (PrivacyActionActivity) this.target;
                privacyActionActivity.finish();
                return;
            default:
                ImpactComingSoonBottomSheet impactComingSoonBottomSheet = (ImpactComingSoonBottomSheet) this.target;
                // Records the "Interested" answer, then shows the thumbs-up icon, text and
                // container in their selected state.
                Analytics.instance.track(AnalyticsEvent.ACTION_IMPACT_FEEDBACK, "Answer", "Interested");
                ImageView imageView = impactComingSoonBottomSheet.binding.ivThumbsUp;
                TextView textView = impactComingSoonBottomSheet.binding.tvThumbsUp;
                LinearLayout linearLayout = impactComingSoonBottomSheet.binding.llThumbsUp;
                impactComingSoonBottomSheet.showSelectedState(imageView, textView, linearLayout);
                return;
        }
    }

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
