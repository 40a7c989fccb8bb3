/*
 * Keeps consent-driven tracking state in process-wide flags. Each init method switches its flag on
 * and none switches it off, so a flag stays true until the process ends.
 */
package tracking

import android.app.Application
import android.content.Context

/**
 * Sets up the tracking layers the user consented to: basic (analytics), marketing, and the
 * always-on part.
 */
object TrackingUtils {

    /**
     * Unset until init runs; reading it earlier throws.
     */
    @JvmStatic
    lateinit var appContext: Context

    @JvmStatic
    var basicTracking = false
        private set

    @JvmStatic
    var marketingTracking = false
        private set

    @JvmStatic
    fun initBasicTracking(application: Application) {
        basicTracking = true
    }

    @JvmStatic
    fun init(application: Application) {
        appContext = application.applicationContext
    }

    @JvmStatic
    fun initMarketingTracking(application: Application) {
        marketingTracking = true
    }
}
