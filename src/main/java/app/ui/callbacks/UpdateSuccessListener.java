package app.ui.callbacks;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two unrelated callbacks share the fields: execute() treats activity as an uploader and intent as an
 * Iterable of events.
 */
public final class UpdateSuccessListener implements OnSuccessListener, SynchronizationGuard.CriticalSection {
    public final Object activity;
    public final Object intent;

    public UpdateSuccessListener(Object activity, Object intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.activity;
        Iterable events = (Iterable) this.intent;
        uploader.eventStore.recordSuccess(events);
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseActivity baseActivity = (BaseActivity) this.activity;
        Intent nextIntent = (Intent) this.intent;
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullParameter(nextIntent, "$intent");
        // Only when an update is available and the immediate type is allowed does the update flow start, using request
        // code 1268, and then nextIntent is not started; a SendIntentException falls through to
        // the normal start.
        if (updateInfo.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            try {
                AppUpdateManager updateManager = baseActivity.updateManager;
                if (updateManager != null) {
                    updateManager.startUpdateFlowForResult(updateInfo, 1, baseActivity, 1268);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("updateManager");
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
