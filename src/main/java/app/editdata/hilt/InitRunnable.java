/*
 * Another kind-dispatched Runnable. Kind 0 sets a field and its data on the edit screen's view
 * model. Kind 1 reads a cached settings JSON from shared preferences, then applies and saves the
 * JSON from v_2.a.a() and the gatekeepers from t_2.a.a(). It runs the SDK activation steps when
 * the SDK context is an Application, and sets v_2.d to SUCCESS or ERROR. Any other kind hands a
 * call result to a callback, or a Canceled IOException instead.
 */
package app.editdata.hilt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.adyen.checkout.card.o_2;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.facebook.FacebookException;

import java.io.IOException;
import java.util.concurrent.Executor;

import ka.r_2;

import org.json.JSONException;
import org.json.JSONObject;

import rn.h_2$a_2$a;
import rn.x_2;

import xa.j0_2;
import xa.s;
import xa.t_2;
import xa.u_2;
import xa.v_2;

public final class InitRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object firstArg;
  public final Object secondArg;

  public InitRunnable(Object target, Object firstArg, Object secondArg, int kind) {
    this.kind = kind; this.target = target; this.firstArg = firstArg; this.secondArg = secondArg;
  }

  @Override
  public final void run() {
    switch (kind) {
    case 0:
      {
      EditDataActivity activity = (EditDataActivity) target;
      String field = (String) firstArg;
      String data = (String) secondArg;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getViewModel().setField(field);
      activity.getViewModel().setData(data);

      }
      break;
    case 1:
      {
      Context context = (Context) target;
      String settingsKey = (String) firstArg;
      String applicationId = (String) secondArg;
      v_2 settingsManager = v_2.a;
      Intrinsics.checkNotNullParameter(context, "$context");
      Intrinsics.checkNotNullParameter(settingsKey, "$settingsKey");
      Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
      u_2 result = null;
    SharedPreferences sharedPrefs =
        context.getSharedPreferences(
            "com.facebook.internal.preferences.APP_SETTINGS",
            Context.MODE_PRIVATE);
    String settingsJSONString = sharedPrefs.getString(settingsKey, null);

    // A stored string is parsed only if j0_2.E does not flag it, and malformed JSON is treated as
    // absent rather than thrown; the cached result feeds only the warning below.
    if (!j0_2.E(settingsJSONString)) {
      if (settingsJSONString == null) {
        throw new IllegalStateException("Required value was null.");
      }
      JSONObject settingsJSON;
      try {
        settingsJSON = new JSONObject(settingsJSONString);
      } catch (JSONException je) {
        settingsJSON = null;
      }

      if (settingsJSON != null) {
        result = settingsManager.d(applicationId, settingsJSON);
      }
    }
    // Fresh settings are applied and written under settingsKey whether or not a cached copy
    // existed.
    JSONObject settingsJSON = settingsManager.a();
    settingsManager.d(applicationId, settingsJSON);
    sharedPrefs.edit().putString(settingsKey, settingsJSON.toString()).apply();
    if (null != result) {
      String errorMessage = result.l;
      // v_2.f is set before logging, so later runs skip the warning while it stays true.
      if (!v_2.f && null != errorMessage && errorMessage.length() > 0) {
        v_2.f = true;
        Log.w("v", errorMessage);
      }
    }

    JSONObject gateKeepers = t_2.a.a();
    Context applicationContext = ja.v_2.a();
    // The gatekeeper key is built from this template and applicationId, then written to the same
    // preferences file that EditDataRunnable kind 3 uses.
    String gateKeeperKey =
        o_2.e(new Object[] {applicationId}, 1, "com.facebook.internal.APP_GATEKEEPERS.%s", "java.lang.String.format(format, *args)");
    applicationContext
        .getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", Context.MODE_PRIVATE)
        .edit()
        .putString(gateKeeperKey, gateKeepers.toString())
        .apply();
    t_2.d(applicationId, gateKeepers);
    ra.g g2 = ra.g.a;
    Context sdkContext = ja.v_2.a();
    String sdkApplicationId = ja.v_2.b();
    // Nothing in this block runs unless ja.v_2.c() is true, and a context that is not an
    // Application only logs a warning.
    if (ja.v_2.c()) {
      if (sdkContext instanceof Application) {
        Application application = (Application) sdkContext;
        ka.j_2.a_2 loggerCompanion = ka.j_2.c;
        // Activation requires ja.v_2.j() to be true, else it throws FacebookException.
        if (!ja.v_2.j()) {
          throw new FacebookException("The Facebook sdk must be initialized before calling activateApp");
        }
        // When ka.c_2.d is false, the executor is set up through loggerCompanion.d() if missing
        // and ka.b_2.b is run on it; if it is still missing, IllegalStateException is thrown.
        if (!ka.c_2.d) {
          if (ka.j_2.b() == null) {
            loggerCompanion.d();
          }
          Executor executor = ka.j_2.b();
          if (executor == null) {
            throw new IllegalStateException("Required value was null.");
          }
          executor.execute(ka.b_2.b);
        }
        r_2 userDataStore = r_2.a;
        // Each guarded block is skipped when cb.a_2.b returns true for its class, and any
        // Throwable inside goes to cb.a_2.a instead of escaping run.
        if (!cb.a_2.b(r_2.class)) {
          try {
            if (!r_2.c.get()) {
              userDataStore.b();
            }
          } catch (Throwable e) {
            cb.a_2.a(e, r_2.class);
          }
        }
        if (!cb.a_2.b(ja.v_2.class)) {
          try {
            Context appContext = application.getApplicationContext();
            ja.v_2.e().execute(new z3.c_2(appContext, sdkApplicationId));
            // The extra tracking task needs the OnDeviceEventProcessing feature and ta.a_2.a() to
            // be true.
            if (s.c(s.b_2.OnDeviceEventProcessing)) {
              if (ta.a_2.a() && !cb.a_2.b(ta.a_2.class)) {
                try {
                  Context trackingContext = ja.v_2.a();
                  ja.v_2.e()
                      .execute(new x7.k_2(trackingContext,
                          "com.facebook.sdk.attributionTracking", sdkApplicationId, 2));
                } catch (Throwable e) {
                  cb.a_2.a(e, ta.a_2.class);
                }
              }
            }
          } catch (Throwable e) {
            cb.a_2.a(e, ja.v_2.class);
          }
        }
        ra.d_2.c(application, sdkApplicationId);
      } else {
        Log.w("ra.g",
            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
      }
    }

    // SUCCESS only if v_2.c now holds an entry for applicationId, otherwise ERROR.
    v_2.d.set(
        v_2.c.containsKey(applicationId)
            ? v_2.a_2.SUCCESS
            : v_2.a_2.ERROR);
    v_2.a.e();

      }
      break;
    default:
      // The callback receives the Canceled error instead of the response when
      // asyncCall.this$0.b.h() is true.
      h_2$a_2$a asyncCall = (h_2$a_2$a) target;
      rn.d_2 responseCallback = (rn.d_2) firstArg;
      x_2 response = (x_2) secondArg;
        if (asyncCall.this$0.b.h()) {
          responseCallback.b(asyncCall.this$0, new IOException("Canceled"));
        } else {
          responseCallback.a(asyncCall.this$0, response);
        }
      break;
    }
  }
}
