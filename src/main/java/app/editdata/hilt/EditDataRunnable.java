/*
 * Bundles several deferred actions in one Runnable, chosen by kind, each casting target and the
 * two arguments to what it needs. Kind 0 sets a field name and its data on the edit screen's view
 * model, and kinds 1 and 2 forward to static methods on Appboy and AppboyXamarinFormsFeedFragment.
 * Kind 3 applies and saves the JSON object from t_2.a.a(), and any other kind calls a on the
 * target.
 */
package app.editdata.hilt;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.appboy.Appboy;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;

import java.util.regex.Pattern;

import org.json.JSONObject;

import xa.t_2;

public final class EditDataRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object firstArg;
  public final Object secondArg;

  public EditDataRunnable(Object target, Object firstArg, Object secondArg, int kind) {
    this.kind = kind; this.target = target; this.firstArg = firstArg; this.secondArg = secondArg;
  }

  /**
   * Fixes kind at 3 and keeps the context in target, matching the casts case 3 makes.
   */
  public EditDataRunnable(String applicationId, Context context, String gateKeepersKey) {
    this.kind = 3; this.firstArg = applicationId; this.target = context; this.secondArg = gateKeepersKey;
  }

  @Override
  public final void run() {
    switch (kind) {
    case 0:
      {
      EditDataActivity activity = (EditDataActivity) target;
      String field = (String) firstArg;
      String data = (String) secondArg;
      // Throws if the activity is null, before the view model is touched.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getViewModel().setField(field);
      activity.getViewModel().setData(data);

      }
      break;
    case 1:
      Appboy.g((Appboy) target, (java.lang.String) firstArg, (d8.b_2) secondArg);
      break;
    case 2:
      AppboyXamarinFormsFeedFragment.a((AppboyXamarinFormsFeedFragment) target, (com.appboy.events.FeedUpdatedEvent) firstArg, (android.widget.ListView) secondArg);
      break;
    case 3:
      {
      t_2 gateKeepersManager = t_2.a;
      String applicationId = (String) firstArg;
      Context context = (Context) target;
      String gateKeepersKey = (String) secondArg;
      Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
      Intrinsics.checkNotNullParameter(context, "$context");
      Intrinsics.checkNotNullParameter(gateKeepersKey, "$gateKeepersKey");
    JSONObject gateKeepersFromDownload = gateKeepersManager.a();
    // An empty object is neither applied nor saved and t_2.e keeps its old time; e() and resetting
    // t_2.b run either way.
    if (gateKeepersFromDownload.length() != 0) {
      t_2.d(applicationId, gateKeepersFromDownload);
      context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", Context.MODE_PRIVATE)
          .edit()
          .putString(gateKeepersKey, gateKeepersFromDownload.toString())
          .apply();
      t_2.e = System.currentTimeMillis();
    }
    gateKeepersManager.e();
    t_2.b.set(false);

      }
      break;
    default:
      // Every kind outside 0 to 3 lands here.
      rh.c_2 cacheStatus = (rh.c_2) secondArg;
      Pattern pattern = rh.e_2.e;
      ((pc.b_2) target).a((String) firstArg, cacheStatus);
      break;
    }
  }
}
