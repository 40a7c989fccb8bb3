// Stand-in for Play services' ResolvableApiException: a failure the user could fix through a system dialog.
// Play services are not here, so there is no dialog to start.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    /**
     * Always throws here; Play services would launch the resolution dialog.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("Play services are not available");
    }
}
