/*
 * Holds two captured values, target and extra, plus a kind, and each interface method casts them
 * to its own types. accept turns a hidden-store unlock response into a boolean for a ResultSink,
 * apply checks whether a transport context has any stored events, and onSuccess forwards to
 * l1_2.b. g is the only method that reads kind: kind 4 may swap the task for a service-binding
 * fallback, kind 5 clears a deduplication entry, and any other kind records a fetch status. The
 * caller must match target and extra to the method that will be invoked.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import bo.app.l1_2;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel;
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import messaging.RequestDeduplicator;
import messaging.FcmBroadcastProcessor;
import messaging.TaskExecutor;
import persistence.DatabaseHelper;
import platform.PlatformVersion;
import io.reactivex.rxjava3.functions.Consumer;
import sdk.ResponseParsers;
import storecache.StoreCache;
import com.google.android.gms.tasks.OnSuccessListener;
import rb.q_2;
import util.ResultSink;

// Callbacks holding two captured values; kind selects which body runs.
public final class FetchCallbackAdapter implements OnSuccessListener, co.datadome.sdk.internal.a_2.a_3, Consumer,
        DatabaseHelper.QueryCallback, ud.a_2 {
    /**
     * Read only by g; the other methods ignore it.
     */
    public final int kind;
    public final Object target;
    /**
     * Second captured value; its type depends on the method, such as a ResultSink, q_2, Intent,
     * String, Date or List.
     */
    public final Object extra;

    @Override
    public final void accept(Object obj) {
        UnlockHiddenStoreViewModel unlockHiddenStoreViewModel = (UnlockHiddenStoreViewModel) target;
        ResultSink callback = (ResultSink) extra;
        UnlockHiddenStoreResponse unlockHiddenStoreResponse = (UnlockHiddenStoreResponse) obj;
        Intrinsics.checkNotNullParameter(unlockHiddenStoreViewModel, "this$0");
        // The status is compared ignoring case, so "ok" and "Already_Unlocked" both report true.
        // Any other string, including null, reports false.
        String str = unlockHiddenStoreResponse.component1();
        Objects.requireNonNull(unlockHiddenStoreViewModel.repository);
        // Zeroes StoreCache.cacheTimestamp on every response, whatever its status, before the
        // callback runs.
        StoreCache.cacheTimestamp = 0L;
        // A null callback throws here, after the cache timestamp has already been reset.
        Intrinsics.checkNotNull(callback);
        callback.accept(StringsKt.equals(str, "OK", true) || StringsKt.equals(str, "ALREADY_UNLOCKED", true));
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseHelper databaseHelper = (DatabaseHelper) target;
        q_2 transportContext = (q_2) extra;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // If no id is found for the context the result is FALSE without a query. Otherwise LIMIT 1
        // reads at most one event row, and cursorHasRow maps the cursor to the Boolean.
        Long q = databaseHelper.getContextId(sQLiteDatabase, transportContext);
        return q == null ? Boolean.FALSE
                : (Boolean) DatabaseHelper.readCursor(databaseHelper.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{q.toString()}), ResponseParsers.cursorHasRow);
    }

    @Override
    public final Object g(ud.g taskResult) {
        switch (kind) {
            case 4:
                {
                    // Because of the &&, the task result is not read at all below Android O; when
                    // the fallback runs its task replaces taskResult.
                    Context context = (Context) target;
                    Intent intent = (Intent) extra;
                    // Below Android O, or when the code is not 402, the original result
                    // passes through unchanged.
                    Object lock = FcmBroadcastProcessor.LOCK;
                    // 402 asks to fall back to binding the service directly.
                    return PlatformVersion.isAtLeastO() && ((Integer) taskResult.l()).intValue() == 402
                            ? FcmBroadcastProcessor.bindService(context, intent).continueWith(TaskExecutor.DIRECT, ResponseParsers.fallbackCode)
                            : taskResult;
                }
            case 5:
                {
                    // Removes key from pending while holding the deduplicator's monitor, so the
                    // removal cannot interleave with other blocks synchronized on it; the task
                    // itself passes through unchanged.
                    RequestDeduplicator deduplicator = (RequestDeduplicator) target;
                    String key = (String) extra;
                    synchronized (deduplicator) {
                        deduplicator.pending.remove(key);
                        return taskResult;
                    }
                }
            default:
                {
                    com.google.firebase.remoteconfig.internal.a_2 a_2Var = (com.google.firebase.remoteconfig.internal.a_2) target;
                    Date date = (Date) extra;
                    int[] iArr = com.google.firebase.remoteconfig.internal.a_2.j;
                    Objects.requireNonNull(a_2Var);
                    // Writes last_fetch_status under b_2Var.b: -1 together with the fetch time
                    // from date when taskResult.p() is true, 2 for a throttled-fetch exception,
                    // and 1 for any other exception.
                    if (taskResult.p()) {
                        com.google.firebase.remoteconfig.internal.b_2 b_2Var = a_2Var.g;
                        synchronized (b_2Var.b) {
                            b_2Var.a.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                        }
                    } else {
                        Exception k = taskResult.k();
                        // If p() is false and k() yields null, no status is written and the task
                        // is still returned.
                        if (k != null) {
                            if (k instanceof FirebaseRemoteConfigFetchThrottledException) {
                                com.google.firebase.remoteconfig.internal.b_2 b_2Var2 = a_2Var.g;
                                synchronized (b_2Var2.b) {
                                    b_2Var2.a.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                com.google.firebase.remoteconfig.internal.b_2 b_2Var3 = a_2Var.g;
                                synchronized (b_2Var3.b) {
                                    b_2Var3.a.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return taskResult;
                }
        }
    }

    /**
     * Argument order is target, extra, then kind.
     */
    public FetchCallbackAdapter(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Ignores kind; target must be a Context and extra a List.
        l1_2.b((Context) target, (List) extra, (Void) obj);
    }
}
