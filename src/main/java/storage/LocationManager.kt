package storage

import android.content.Context

/**
 * Tells whether the device's location services are switched on.
 */
class LocationManager(val context: Context) {

    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
        return manager?.isLocationEnabled ?: false
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): LocationManager = LocationManager(context.applicationContext)
    }
}
