/*
 * Walks a list of post-purchase screen names one step per call. openDestinations takes the first
 * name off the list and either starts that screen with the rest of the list in its extras or, when
 * the screen is not needed for this user, repacks the data in a Bundle and calls itself again
 * through startFallback. Prompt screens are shown only when the user has no email or phone number,
 * and the phone screens also require notifications to be off. An empty list turns into DEFAULT,
 * and names outside the switch go to MainScreenNavigator.
 */
package app.postpurchase.routing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import config.AppConfig;
import utils.DimensionUtils;
import app.util.MainScreenNavigator;

import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.email.EmailPromptActivity;
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity;
import com.app.tgtg.activities.postpurchase.phone.PhonePromptActivity;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.model.remote.UserData;

import java.util.ArrayList;

public final class PostPurchaseNavigator {

  static public void openDestinations(Activity context, Bundle bundle) {
    final String receiptId = bundle.getString("receiptId");
    final ArrayList<String> remainingDestinations = bundle.getStringArrayList("destinations");
    final String sharingUrl = bundle.getString("sharingUrl");
    final String storeName = bundle.getString("storeName");
    // getInt gives 0 when the key is missing, so quantity is never null here.
    final Integer quantity = bundle.getInt("quantity");

    // Without a list nothing starts.
    if (remainingDestinations == null)return;
    // An empty list still leads somewhere: DEFAULT is added and then handled by the default
    // branch.
    if (remainingDestinations.isEmpty())remainingDestinations.add("DEFAULT");

    final UserData user = AppConfig.getInstance().getUserData();

    // remove mutates the list, and the same shortened list goes on: with ["PHONE_PROMPT",
    // "SUCCESS_SCREEN"] and a user who has a phone number, the prompt is skipped and the next call
    // starts PurchaseSuccessActivity with an empty list.
    final String nextDestination = remainingDestinations.remove(0);
    switch(nextDestination){
      case "DONATION_SUCCESS_SCREEN":
        startDestination(DonationSuccessActivity.class, true, context, receiptId, remainingDestinations, storeName, sharingUrl, quantity);
        break;
      case "PHONE_EXPLANATION":
        startDestination(PhoneExplanationActivity.class, shouldPromptPhone(user, context), context, receiptId, remainingDestinations, storeName, sharingUrl, quantity);
        break;
      case "EMAIL_EXPLANATION":
        startDestination(EmailExplanationActivity.class, DimensionUtils.isBlank(user.getEmail()), context, receiptId, remainingDestinations, storeName, sharingUrl, quantity);
        break;
      case "PHONE_PROMPT":
        startDestination(PhonePromptActivity.class, shouldPromptPhone(user, context), context, receiptId, remainingDestinations, storeName, sharingUrl, quantity);
        break;
      case "EMAIL_PROMPT":
        startDestination(EmailPromptActivity.class, DimensionUtils.isBlank(user.getEmail()), context, receiptId, remainingDestinations, storeName, sharingUrl, quantity);
        break;
      case "SUCCESS_SCREEN":
        // This screen gets the sharing URL and quantity but no store name.
        context.startActivity(new Intent(context, PurchaseSuccessActivity.class)
                .putStringArrayListExtra("DESTINATIONS", remainingDestinations)
                .putExtra("RECEIPT_ID", receiptId)
                .putExtra("SHARING_URL", sharingUrl)
                .putExtra("QUANTITY", quantity)
        );
        context.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
        );
        break;
      default:
        MainScreenNavigator navigator = new MainScreenNavigator(context);
        navigator.cameFrom = util.IntentExtras.Source.PURCHASE_COMPLETE;
        // Any name not matched above is looked up with Destination.valueOf, including the DEFAULT
        // filler.
        navigator.setNextDestination(util.IntentExtras.Destination.valueOf(nextDestination));
        navigator.navigate();
        break;
    }
  }

  static public void startDestination(Class<?> _class, final boolean canRun, final Activity context, final String receiptId, final ArrayList<String> remainingDestinations, final String storeName, final String sharingUrl, final Integer quantity){
    // When canRun is false nothing starts here; the walk moves on to the next name.
    if(canRun){
      // Intent extras use upper-case keys, unlike the camel-case keys of the fallback Bundle, and
      // carry only the receipt, list and store name.
      context.startActivity(new Intent(context, _class)
              .putStringArrayListExtra("DESTINATIONS", remainingDestinations)
              .putExtra("RECEIPT_ID", receiptId)
              .putExtra("STORE_NAME", storeName)
      );
      context.overridePendingTransition(
              R.anim.slide_in_from_right_to_left,
              R.anim.slide_out_from_right_to_left
      );
    }else
    startFallback(context, receiptId, remainingDestinations, storeName, sharingUrl, quantity);
  }

  /**
   * The fallback bundle carries the receipt, the list and the order's store name, sharing URL and
   * quantity on to the later screens.
   */
  static public void startFallback(Activity context, String receiptId, ArrayList<String> destinations, String storeName, String sharingUrl, Integer quantity){
    final Bundle fallbackData = new Bundle();
    fallbackData.putString("receiptId", receiptId);
    fallbackData.putStringArrayList("destinations", destinations);
    fallbackData.putString("storeName", storeName);
    fallbackData.putString("sharingUrl", sharingUrl);
    fallbackData.putInt("quantity", quantity);
    openDestinations(context, fallbackData);
  }

  static public boolean shouldPromptPhone(UserData user, Activity context){
    // True only for a blank phone number with notifications off; for example, no number with
    // notifications on gives false.
    return  DimensionUtils.isBlank(user.getPhoneNumber()) &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled();
  }
}
