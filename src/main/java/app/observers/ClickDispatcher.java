/*
 * Routes clicks from several screens through one View.OnClickListener, with switchId fixed at
 * construction choosing the branch and target holding the object that branch acts on. Cases 0 to 8
 * cast target to a specific screen type and call into it: raising a checkout quantity, opening
 * checkout from an item screen, accepting all tracking consent, closing screens, opening terms in
 * a web view, showing a consent category and recording impact feedback. Any other switchId treats
 * target as an in-app message view wrapper and forwards a button click to its lifecycle listener.
 * If switchId and the runtime type of target don't match, a ClassCastException is thrown when a
 * click arrives, not at construction.
 */
package app.observers;

import app.rating.ImpactComingSoonBottomSheet;

import app.morestuff.MoreStuffFragment;

import app.analytics.AnalyticsEvent;
import analytics.Analytics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.checkout.EmbeddedCheckoutFragment;

import com.adyen.checkout.qrcode.QRCodeView;
import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity;
import com.app.tgtg.model.remote.item.response.Item;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.support.BrazeLogger;

import consent.TrackingConsentDialog;

import app.databinding.CheckoutBinding;

import kotlin.collections.CollectionsKt;

import usersettings.AppSettingsModule;

import privacy.ConsentCategory;
import privacy.ConsentItem;

import config.AppConfig;

import app.ui.base.UpdateFragment;

import util.DimensionUtils;

import app.webview.WebViewLauncher;

/**
 * Click listener shared by several screens; switchId selects which screen's handler runs for a click.
 */
public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values 0 to 8 have their own cases and every other value falls
    * to the in-app message branch.
    */
   public final int switchId;

   /**
    * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
    */
   public final Object target;

   public ClickDispatcher(Object target, int switchId) {
      this.switchId = switchId;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.switchId) {
      case 0:
         // Delegates straight to a static handler on the QR code view, passing the clicked view
         // along.
         QRCodeView.a((QRCodeView)this.target, view);
         return;
      case 1:
         EmbeddedCheckoutFragment checkoutFragment = (EmbeddedCheckoutFragment)this.target;
         EmbeddedCheckoutFragment.Factory checkoutCompanion = EmbeddedCheckoutFragment.Factory;
         // Kotlin null check on the captured fragment; a null target throws here before any state
         // is read.
         Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
         // Increment guard: when the quantity equals the per-customer maximum, the click shows the
         // limit message instead of adding one. With a maximum of 3, quantity 3 shows the message
         // and quantity 2 becomes 3. The check is equality, so only an exact match blocks the
         // increment.
         if (checkoutFragment.getQuantity() == checkoutFragment.getCheckoutViewModel().getMaxPerCustomer()) {
            int maxPerCustomer = checkoutFragment.getCheckoutViewModel().getMaxPerCustomer();
            CheckoutBinding checkoutBinding = checkoutFragment.binding;
            Intrinsics.checkNotNull(checkoutBinding);
            TextView maxAmountText = checkoutBinding.maxAmountText;
            String message = checkoutFragment.getResources().getString(R.string.checkout_view_max_amount_per_costumer);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026_max_amount_per_costumer)");
            // Formats the message with the maximum as its single argument (count 1) and writes it
            // into maxAmountText.
            UiHelpers.formatAndSetText(new Object[]{maxPerCustomer}, 1, message, "format(format, *args)", maxAmountText);
            // binding is read from the fragment again and null-checked before the text is made
            // visible.
            checkoutBinding = checkoutFragment.binding;
            Intrinsics.checkNotNull(checkoutBinding);
            checkoutBinding.maxAmountText.setVisibility(View.VISIBLE);
            return;
         }

         // Below the maximum, the setter receives quantity plus one; no view is touched in this
         // branch.
         checkoutFragment.setQuantity(checkoutFragment.getQuantity() + 1);
         return;
      case 2:
         ItemViewActivity itemActivity = (ItemViewActivity)this.target;
         Intrinsics.checkNotNullParameter(itemActivity, "this$0");
         // Clears the view model's pendingCheckout flag before the checkout sheet is built and
         // shown.
         itemActivity.getViewModel().pendingCheckout = false;
         EmbeddedCheckoutFragment.Factory companion = EmbeddedCheckoutFragment.Factory;
         Object item = itemActivity.getViewModel().item.getValue();
         // The item LiveData must already hold a value; if it is null the Kotlin check throws and
         // no sheet is shown.
         Intrinsics.checkNotNull(item);
         // Creates the checkout fragment from the current item, the enter_from value from saved
         // state (which may be null) and a return URL, then shows it under the tag CHECKOUT.
         companion.newInstance((Item)item, (String)itemActivity.getViewModel().savedStateHandle.get("enter_from"), "adyencheckout://itemview.app.example").show(itemActivity.getSupportFragmentManager(), "CHECKOUT");
         return;
      case 3:
         TrackingConsentDialog consentDialog = (TrackingConsentDialog)this.target;
         Intrinsics.checkNotNullParameter(consentDialog, "this$0");
         // Accepts every category in the view model, then pushes an update only when the view
         // model reports one is needed.
         consentDialog.getViewModel().acceptAll();
         if (consentDialog.getViewModel().needsUpdate()) {
            consentDialog.getViewModel().update();
         }

         // Order is save, track, accept callback, close callback, then dismiss; each callback is
         // optional and skipped when null.
         consentDialog.saveConsent();
         Analytics.INSTANCE.track(AnalyticsEvent.ACTION_TRACKING_OPTIN, "Opt_In", "Everything");
         kotlin.jvm.functions.Function0<kotlin.Unit> acceptCallback = consentDialog.acceptCallback;
         if (acceptCallback != null) {
            acceptCallback.invoke();
         }

         kotlin.jvm.functions.Function0<kotlin.Unit> closeCallback = consentDialog.closeCallback;
         if (closeCallback != null) {
            closeCallback.invoke();
         }

         consentDialog.dismiss();
         return;
      case 4:
         UpdateFragment updateFragment = (UpdateFragment)this.target;
         Intrinsics.checkNotNullParameter(updateFragment, "this$0");
         updateFragment.close();
         return;
      case 5:
         MoreStuffFragment aboutFragment = (MoreStuffFragment)this.target;
         Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
         Context context = aboutFragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         // Opens the terms page only when a network is available; otherwise shows a connectivity
         // error and no web view is launched.
         if (DimensionUtils.isNetworkAvailable(context)) {
            String termsUrl = AppConfig.getInstance().getSettings().getTermsUrl();
            FragmentActivity activity = aboutFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Passes the terms URL from app settings, a fixed page key and a title resource to the
            // web view launcher.
            WebViewLauncher.open(activity, "termsAndConditions", termsUrl, R.string.webview_terms_and_condition_title);
            return;
         }

         aboutFragment.showErrorMessage(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
         return;
      case 6:
         TrackingConsentActivity consentActivity = (TrackingConsentActivity)this.target;
         Intrinsics.checkNotNullParameter(consentActivity, "this$0");
         // Builds the basic data collection category on each click, with its header and
         // description strings and two items from AppSettingsModule, then shows its detail view.
         consentActivity.showCategoryDetails(new ConsentCategory("BASIC_DATA_COLLECTION", R.string.privacy_tracking_consent_technically_necessary_header, R.string.privacy_tracking_consent_technically_necessary_detail_description, CollectionsKt.arrayListOf(new ConsentItem[]{AppSettingsModule.firstBasicDataItem(), AppSettingsModule.secondBasicDataItem()})));
         return;
      case 7:
         OrderListActivity orderListActivity = (OrderListActivity)this.target;
         Intrinsics.checkNotNullParameter(orderListActivity, "this$0");
         // The click behaves like the back button.
         orderListActivity.onBackPressed();
         return;
      case 8:
         ImpactComingSoonBottomSheet impactSheet = (ImpactComingSoonBottomSheet)this.target;
         Intrinsics.checkNotNullParameter(impactSheet, "this$0");
         // Tracks the Not_Interested answer first, then passes the thumbs-down icon, text and
         // layout to selectAnswer.
         Analytics.INSTANCE.track(AnalyticsEvent.ACTION_IMPACT_FEEDBACK, "Answer", "Not_Interested");
         ImageView thumbsDownIcon = impactSheet.binding.ivThumbsDown;
         Intrinsics.checkNotNullExpressionValue(thumbsDownIcon, "binding.ivThumbsDown");
         TextView thumbsDownText = impactSheet.binding.tvThumbsDown;
         Intrinsics.checkNotNullExpressionValue(thumbsDownText, "binding.tvThumbsDown");
         LinearLayout thumbsDownLayout = impactSheet.binding.llThumbsDown;
         Intrinsics.checkNotNullExpressionValue(thumbsDownLayout, "binding.llThumbsDown");
         impactSheet.selectAnswer(thumbsDownIcon, thumbsDownText, thumbsDownLayout);
         return;
      default:
         // Fallback for every other switchId: target is the in-app message wrapper, and its
         // message is cast to the immersive type, which throws if the message is of another type.
         DefaultInAppMessageViewWrapper wrapper = (DefaultInAppMessageViewWrapper)this.target;
         IInAppMessageImmersive message = (IInAppMessageImmersive)wrapper.inAppMessage;
         // Button views and message buttons are matched by position: the index of the view whose
         // id equals the clicked view's id selects the button. If no id matches, the click is
         // dropped.
         if (!message.getMessageButtons().isEmpty()) {
            int index = 0;

            while(index < wrapper.buttonViews.size()) {
               if (view.getId() == wrapper.buttonViews.get(index).getId()) {
                  MessageButton button = (MessageButton)message.getMessageButtons().get(index);
                  // Hands the matched button to the lifecycle listener along with the closer; the
                  // loop stops at the first match.
                  wrapper.inAppMessageViewLifecycleListener.onButtonClicked(wrapper.inAppMessageCloser, button, message);
                  return;
               }

               ++index;
            }

            return;
         }

         // Reached only when the message has no buttons; the click is only logged at debug level.
         BrazeLogger.d(DefaultInAppMessageViewWrapper.TAG, "Cannot create button click listener since this in-app message does not have message buttons.");
      }

   }
}
