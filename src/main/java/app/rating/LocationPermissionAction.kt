/*
 * Click action that requests fine location permission from the activity behind the error view,
 * then records in settings that the request was made.
 */
package app.rating

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import settings.UserSettings
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

class LocationPermissionAction(
    val view: GenericErrorView
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The result comes back to that activity with request code 201.
        ActivityCompat.requestPermissions(
            FragmentComponentManager.findActivity(view.context) as Activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            201
        )

        UserSettings.markLocationPermissionRequested()
    }
}
