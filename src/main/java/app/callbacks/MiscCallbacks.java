/*
 * Stateless callbacks exposed as six shared instances for kinds 0 to 5. Only apply branches on
 * kind: kind 1 validates an email string, and other kinds read one long from a cursor. The
 * remaining methods ignore kind, so any instance reports the device form factor, logs failures
 * through l1_2.a, parses a JSON item, swallows exceptions, or sets an SDK flag.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import bo.app.l1_2;

import com.app.tgtg.R;

import features.FeatureFlags;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import json.JsonParsers;
import logging.ExceptionCallback;
import persistence.DatabaseHelper;
import results.ResultDispatcher;
import sdk.SdkState;
import com.google.android.gms.tasks.OnFailureListener;
import utils.DimensionUtils;

// Stateless callbacks; kind selects which body runs.
public final class MiscCallbacks implements OnFailureListener, LibraryVersionComponent.VersionExtractor, FeatureFlags.FlagListener, ExceptionCallback,
        DatabaseHelper.QueryCallback, ResultDispatcher.ResultListener, JsonParsers.JsonParser {
    /**
     * Because only apply reads kind, these instances differ only in apply; emailAddressError
     * carries kind 1, the email check, and the others carry the cursor read.
     */
    public static final MiscCallbacks variantZero = new MiscCallbacks(0);
    public static final MiscCallbacks emailAddressError = new MiscCallbacks(1);
    public static final MiscCallbacks variantTwo = new MiscCallbacks(2);
    public static final MiscCallbacks variantThree = new MiscCallbacks(3);
    public static final MiscCallbacks variantFour = new MiscCallbacks(4);
    public static final MiscCallbacks variantFive = new MiscCallbacks(5);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1:
                {
                    String str = (String) obj;
                    // A valid address yields -1, meaning no error, and an invalid one yields the
                    // string resource id of the error message to show.
                    return DimensionUtils.isInvalidEmail(str) ? Integer.valueOf(R.string.privacy_request_data_error_enter_valid_email)
                            : Integer.valueOf(-1);
                }
            default:
                {
                    Cursor cursor = (Cursor) obj;
                    // Only the first remaining row is read, from column 0 as a long; an empty
                    // cursor gives null.
                    return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
                }
        }
    }

    // Reports the device form factor, or an empty string for a regular device.
    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // Checks run in order and the first match wins, so a device reporting both television and
        // watch is "tv". Automotive is only queried on API 23 or above and embedded only on API 26
        // or above.
        int i = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    public MiscCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        l1_2.a(exc);
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonParsers.parseItem(jsonReader);
    }

    /**
     * Discards the exception without logging it.
     */
    @Override
    public final void onException(Exception exc) {}

    @Override
    public final void onCompleted(boolean z) {
        // Only sets the flag on true; false leaves any earlier value in place and never clears it.
        if (z) {
            SdkState.flagEnabled = true;
        }
    }
}
