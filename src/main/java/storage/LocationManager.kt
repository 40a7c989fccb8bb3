/*
 * Wraps the platform location service. One call reports whether location is on; the other picks
 * the freshest cached fix among the enabled providers without asking for a new one.
 */
package storage

import android.content.Context

/**
 * Tells whether the device's location services are switched on.
 */
class LocationManager(val context: Context) {

    fun isLocationEnabled(): Boolean {
        // A missing service reads as off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
        return manager?.isLocationEnabled ?: false
    }

    /**
     * The device's last known position (the most recent of its providers), or null when location
     * is off, not permitted or not yet known.
     */
    fun getLocation(): com.app.tgtg.model.remote.item.LatLngInfo? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
            ?: return null
        val best = try {
            // Only enabled providers are asked, those with no cached fix are dropped, and the
            // newest fix wins; no providers or no fixes give null.
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            // Without location permission the call throws SecurityException, reported as null.
            null
        }
        return best?.let { com.app.tgtg.model.remote.item.LatLngInfo(it.latitude, it.longitude) }
    }

    companion object {
        /**
         * Built on the application context, so holding the instance does not keep an activity
         * alive.
         */
        @JvmStatic
        fun getInstance(context: Context): LocationManager = LocationManager(context.applicationContext)
    }
}
