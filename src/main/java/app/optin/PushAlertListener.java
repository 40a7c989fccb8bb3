package app.optin;

import android.content.Intent;
import android.provider.Settings;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.optin.OptInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Turn on" on the push opt-in alert: opens the system notification settings of the app, then
 * closes the opt-in screen with a slide down.
 */
public final class PushAlertListener implements Function0<Unit> {
    public final OptInActivity activity;

    public PushAlertListener(OptInActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom);
        return Unit.INSTANCE;
    }
}
