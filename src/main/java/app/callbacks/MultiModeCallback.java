/*
 * Stateless callbacks exposed as three shared instances for kinds 0 to 2. onCompleted is the only
 * method that reads kind: kind 1 starts instrumentation, and any other kind installs the crash
 * handler and uploads stored crash-shield reports. apply lists transport contexts that have
 * events, parse reads a JSON entry, and onFailure forwards to l1_2.b, all regardless of kind. The
 * onCompleted work runs only when the flag result is true.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;
import android.util.Log;

import bo.app.l1_2;

import crash.CrashHandler;
import features.Utility;
import features.FeatureFlags;
import flags.CrashShieldFlags;
import instrument.Instrumentation;
import json.JsonParsers;
import parsers.CursorParser;
import persistence.DatabaseHelper;
import reports.CrashReport;
import reports.CrashReportRequest;
import reports.FileFilter;
import sdk.GraphRequest;
import sdk.RequestBatch;
import sdk.SdkState;
import shield.CrashShieldHandler;
import support.InstrumentUtility;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Stateless callbacks; kind selects which body runs.
public final class MultiModeCallback implements OnFailureListener, FeatureFlags.FlagListener, DatabaseHelper.QueryCallback,
        JsonParsers.JsonParser {
    /**
     * Only onCompleted distinguishes these; variantOne starts instrumentation and the other two
     * take the crash-handler path.
     */
    public static final MultiModeCallback variantZero = new MultiModeCallback(0);
    public static final MultiModeCallback variantOne = new MultiModeCallback(1);
    public static final MultiModeCallback variantTwo = new MultiModeCallback(2);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The join on e.context_id = t._id drops contexts without events, and distinct makes a
        // context with many events appear once; the query takes no arguments.
        return (List) DatabaseHelper.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), CursorParser.contextReader);
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (kind) {
            case 1:
                // Instrumentation starts only when the flag result is true and CrashShieldHandler
                // has not blocked the Instrumentation class.
                if (z) {
                    Instrumentation instrumentation = Instrumentation.INSTANCE;
                    if (!CrashShieldHandler.isBlocked(Instrumentation.class)) {
                        try {
                            // started is set before start(), so it stays true even when start
                            // throws and the throwable goes to CrashShieldHandler.
                            Instrumentation.started = true;
                            instrumentation.start();
                        } catch (Throwable th) {
                            CrashShieldHandler.handle(th, Instrumentation.class);
                        }
                    }
                }
                return;
            default:
                if (z) {
                    CrashHandler.CrashHandlerHolder crashHandlerHolder = CrashHandler.holder;
                    // Holding the holder's monitor makes sending pending reports and installing
                    // the handler one step. The instance check stops a second install, and the new
                    // handler is built around the previous default handler.
                    synchronized (crashHandlerHolder) {
                        if (SdkState.isAutoLogEnabled()) {
                            crashHandlerHolder.sendPendingReports();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashHandler crashHandler = new CrashHandler(defaultUncaughtExceptionHandler);
                            CrashHandler.instance = crashHandler;
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                        }
                    }
                    // Everything below runs only with CrashShield enabled; reports are uploaded
                    // only when auto-logging is on and data processing is not restricted.
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.CrashShield)) {
                        CrashShieldFlags.enabled = true;
                        if (SdkState.isAutoLogEnabled() && !Utility.isDataProcessingRestricted()) {
                            File directory = InstrumentUtility.getInstrumentReportDir();
                            File[] files;
                            // A null directory and a null listFiles result both become an empty
                            // array, so the loop simply runs zero times.
                            if (directory == null) {
                                files = new File[0];
                            } else {
                                files = directory.listFiles(FileFilter.REPORT_FILES);
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList<GraphRequest> arrayList = new ArrayList<>();
                            int length = files.length;
                            int i = 0;
                            while (i < length) {
                                File file = files[i];
                                i++;
                                // Each valid report becomes a POST to "<appId>/instruments" with
                                // its text under crash_shield; for app id 123 the path is
                                // "123/instruments". Invalid reports are skipped, and a
                                // JSONException drops only that report.
                                CrashReport report = CrashReport.Loader.load(file);
                                if (report.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", report.toString());
                                        GraphRequest.Companion companion = GraphRequest.Companion;
                                        Object[] args = new Object[1];
                                        args[0] = SdkState.getAppId();
                                        String format = String.format("%s/instruments", Arrays.copyOf(args, 1));
                                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                        arrayList.add(companion.newPostRequest(null, format, jSONObject, new CrashReportRequest(report, 0)));
                                    } catch (JSONException unused) {
                                    }
                                }
                            }
                            // The batch is sent only when at least one request was built.
                            if (!arrayList.isEmpty()) {
                                RequestBatch requestBatch = new RequestBatch(arrayList);
                                GraphRequest.Companion.executeBatch(requestBatch);
                            }
                        }
                        // Set after the upload attempt whether or not anything was sent, but only
                        // when CrashShield is enabled.
                        CrashShieldHandler.enabled = true;
                    }
                    FeatureFlags.isEnabled(FeatureFlags.Feature.ThreadCheck);
                }
                return;
        }
    }

    /**
     * Only onCompleted branches on kind.
     */
    public MultiModeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        l1_2.b(exc);
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonParsers.parseEntry(jsonReader);
    }
}
