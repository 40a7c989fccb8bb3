// Stand-in for Google Play services' GoogleApiAvailability: the Play services here are the stand-ins
// under com/google/android/gms, so it reports them present (SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always SUCCESS here; Play services checks the device instead.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }
}
