/*
 * Bundles three separate callbacks in one class that holds two untyped values, first and second.
 * execute() loads a batch of stored events for a transport context. onPaymentResult() starts or
 * retries a Venmo payment in the Braintree fragment. apply() chooses by type: it either finishes a
 * token refresh or loads stored events together with their metadata. Each entry point casts first
 * and second without checks, so an instance must be built with the pair that matches the method it
 * will be called through, or a ClassCastException follows.
 */
package app.checkout;

import app.rating.LoadingController;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.app.tgtg.model.remote.RefreshTokenResult;
import com.braintreepayments.api.a4_2;
import com.braintreepayments.api.e4_2;
import com.braintreepayments.api.u3_2;
import com.braintreepayments.api.v3_2;

import config.AppConfig;
import util.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

public final class PaymentTask implements io.reactivex.rxjava3.functions.Function, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, yb.o_2.a_2 {
    /**
     * Selects the apply() branch: 1 means token refresh and any other value means the event query.
     * execute() and onPaymentResult() ignore it.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public PaymentTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        // Runs as a critical section under the datatransport synchronization guard and returns
        // whatever the event store's loadBatch gives for the context.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader helper = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) first;
        rb.q_2 transportContext = (rb.q_2) second;

        return helper.eventStore.loadBatch(transportContext);
    }

    public void onPaymentResult(boolean z, Exception exc) {
        final BraintreePaymentFragment fragment = (BraintreePaymentFragment) first;
        final e4_2 request = (e4_2) second;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
        // On success, the Venmo flow starts only if venmoClient exists, but the loading controller
        // is dismissed either way.
        if (z) {
            a4_2 client = fragment.venmoClient;
            if (client != null) {
                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                u3_2 callback = new u3_2(client);
                // The selection string is passed to client.a.e before the v3_2 task, built from
                // the client, callback, activity and request, is handed to client.a.d.
                client.a.e("pay-with-venmo.selected");
                v3_2 task = new v3_2(client, callback, requireActivity, request);
                client.a.d(task);
            }

            LoadingController loadingController = fragment.loadingController;
            if (loadingController != null) {
                loadingController.dismiss();
            }
        } else {
            // On failure, UiRunnable(fragment, 0) is posted to the main thread with a 100 ms delay
            // instead of running now.
            new Handler(Looper.getMainLooper()).postDelayed(new UiRunnable(fragment, 0), 100);
        }
        // Any exception is logged, whichever branch ran.
        if (exc != null) {
            timber.log.Timber.e(exc);
        }
    }

    @Override
    public final Object apply(Object input) {

        // type 1 handles a token refresh response; any other type loads stored events with their metadata
        switch (type) {
            case 1:
                io.reactivex.rxjava3.core.Single toBeResumed = (io.reactivex.rxjava3.core.Single) this.first;
                Context context = (Context) this.second;
                retrofit2.Response refreshResponse = (retrofit2.Response) input;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toBeResumed, "$toBeResumed");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshResponse, "refreshResponse");

                // On success, the original Single is returned so the resumed call goes ahead. A
                // null body leaves the stored tokens unchanged but still resumes.
                if (refreshResponse.isSuccessful()) {
                    RefreshTokenResult refreshTokenResult = (RefreshTokenResult) refreshResponse.body();
                    if (refreshTokenResult != null) {
                        AppConfig.getInstance().setTokens(refreshTokenResult.getAccessToken(), refreshTokenResult.getRefreshToken(), refreshTokenResult.getAccessTokenTtlSeconds());
                    }
                } else {
                    // Every failure returns Single.never() instead of toBeResumed. 401 and 403 go to
                    // handleAuthError. Any other code casts context to Activity, so context must
                    // be an Activity here.
                    if (refreshResponse.code() == 401) {
                        DimensionUtils.handleAuthError(context, "Unauthorized");
                        toBeResumed = io.reactivex.rxjava3.core.Single.never();
                    } else if (refreshResponse.code() == 403) {
                        DimensionUtils.handleAuthError(context, "Forbidden");
                        toBeResumed = io.reactivex.rxjava3.core.Single.never();
                    } else {
                        ((Activity) context).runOnUiThread(new androidx.biometric.k_2(context, 10));
                        toBeResumed = io.reactivex.rxjava3.core.Single.never();
                    }
                }

                return toBeResumed;
            default:

                yb.o_2 databaseHelper = (yb.o_2) this.first;
                rb.q_2 transportContext = (rb.q_2) this.second;
                SQLiteDatabase db = (SQLiteDatabase) input;

                ob.b_2 storeConstant = yb.o_2.f;

                Objects.requireNonNull(databaseHelper);
                ArrayList arrayList = new ArrayList();
                // q() gives the context_id value for this transport context, or null. When it is
                // null no events are read and arrayList stays empty.
                Long qCtxIdOrNull = databaseHelper.q(db, transportContext);
                if (qCtxIdOrNull != null) {
                    // The row limit is the string form of databaseHelper.d.c(). Matching rows are
                    // handed to yb.k_2 along with arrayList, whose entries are later read as
                    // yb.j_2.
                    yb.o_2.H(
                            db.query(
                                    "events",
                                    new String[]{
                                            "_id",
                                            "transport_name",
                                            "timestamp_ms",
                                            "uptime_ms",
                                            "payload_encoding",
                                            "payload",
                                            "code",
                                            "inline"},
                                    "context_id = ?",
                                    new String[]{qCtxIdOrNull.toString()},
                                    null, null, null, String.valueOf(databaseHelper.d.c())),
                            new yb.k_2(databaseHelper, arrayList, transportContext, 1));
                }
                HashMap hashMap = new HashMap();
                // Builds a comma-separated list from each event's b(). For events whose b() values
                // are 3 and 7 the clause is event_id IN (3,7), with no comma after the last value.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < arrayList.size(); i++) {
                    sb.append(((yb.j_2) arrayList.get(i)).b());
                    if (i < arrayList.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Metadata rows go to e_2 together with hashMap. hashMap is then read as a map
                // from an event's b() to a Set of yb.o_2.b_2 pairs.
                yb.o_2.H(
                        db.query(
                                "event_metadata",
                                new String[]{"event_id", "name", "value"},
                                sb.toString(),
                                null, null, null, null),
                        new com.adyen.checkout.card.e_2(hashMap, 9));
                // Events without metadata keep their entry. Each other event is rebuilt through
                // the builder from event.a().j(), which receives every pair's a and b.
                // listIterator.set replaces the entry in place, so list order is kept.
                ListIterator listIterator = arrayList.listIterator();
                while (listIterator.hasNext()) {
                    yb.j_2 event = (yb.j_2) listIterator.next();
                    if (hashMap.containsKey(event.b())) {
                        rb.m_2.a_2 eventBuilder = event.a().j();
                        Iterator it = ((Set) hashMap.get(event.b())).iterator();
                        while (it.hasNext()) {
                            yb.o_2.b_2 metadata = (yb.o_2.b_2) it.next();
                            eventBuilder.b(metadata.a, metadata.b);
                        }
                        listIterator.set(new yb.b_2(event.b(), event.c(), eventBuilder.c()));
                    }
                }
                return arrayList;
        }
    }
}
