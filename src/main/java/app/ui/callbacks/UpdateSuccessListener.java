package app.ui.callbacks;

import android.content.Intent;
import android.content.IntentSender;

import c9.q_2;

import xb.i_2;

/**
 * Two unrelated callbacks share the fields: a() treats activity as an uploader and intent as an
 * Iterable of events.
 */
public final class UpdateSuccessListener implements rf.c_2, zb.a_2.a_3 {
    public final Object activity;
    public final Object intent;

    public UpdateSuccessListener(Object activity, Object intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object a() {
        i_2 uploader = (i_2) this.activity;
        Iterable events = (Iterable) this.intent;
        uploader.c.l(events);
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseActivity baseActivity = (BaseActivity) this.activity;
        Intent nextIntent = (Intent) this.intent;
        gf.a_2 updateInfo = (gf.a_2) result;
        q_2.i(baseActivity, "this$0");
        q_2.i(nextIntent, "$intent");
        // Only when a is 2 and a(...) returns non-null does the update flow start, using request
        // code 1268, and then nextIntent is not started; a SendIntentException falls through to
        // the normal start.
        if (updateInfo.a == 2 && updateInfo.a(gf.c_2.c(1)) != null) {
            try {
                gf.b_2 updateManager = baseActivity.updateManager;
                if (updateManager != null) {
                    updateManager.a(updateInfo, 1, baseActivity, 1268);
                    return;
                } else {
                    q_2.w("updateManager");
                    throw null;
                }
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
        // Runs when no update flow was started, then closes this screen.
        baseActivity.startActivity(nextIntent);
        baseActivity.finish();
    }
}
