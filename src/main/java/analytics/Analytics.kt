/*
 * Keeps tracked events in memory instead of sending them anywhere. Every public track, trackEvent
 * and trackScreen variant funnels into track(event, params), which appends a Record to recorded
 * only while AnalyticsManager.enabled is true. Calls made before enable() are dropped, not queued.
 * The single-parameter variants wrap their pair in a one-entry map.
 */
package analytics

import app.analytics.AnalyticsEvent

/**
 * The app's event tracker. No analytics service is called: each event is kept in [recorded]
 * (newest last) while tracking is enabled through [AnalyticsManager].
 */
object Analytics {

    class Record(val event: AnalyticsEvent, val params: Map<String, Any?>) {
        /**
         * An empty map prints just the event name; otherwise it prints the name, a space and the
         * map, such as {position=3}.
         */
        override fun toString() = if (params.isEmpty()) event.name else "${event.name} $params"
    }

    /** The tracker (this object); a static field for the Java callbacks. */
    @JvmField
    val instance: Analytics = this

    /**
     * Wrapped with Collections.synchronizedList, so single adds from different threads are
     * serialized; iterating over it still needs a lock on the list.
     */
    @JvmStatic
    val recorded: MutableList<Record> = java.util.Collections.synchronizedList(mutableListOf())

    /** The tracker (this object) under the name the Java callbacks use. */
    @JvmField
    val tracker: Analytics = this

    @JvmStatic
    @JvmOverloads
    fun track(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) {
        // The switch is read on every call, so recording starts from the first call made after
        // enable().
        if (AnalyticsManager.enabled) {
            recorded.add(Record(event, params))
        }
    }

    @JvmStatic
    fun trackScreen(event: AnalyticsEvent) = track(event)

    /** A screen event with one parameter. */
    fun trackScreen(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) = track(event)

    @JvmStatic
    fun trackEventWithParam(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))

    @JvmStatic
    fun trackEventProperties(event: AnalyticsEvent, params: Map<String, Any?>) = track(event, params)

    @JvmStatic
    fun trackEventProperty(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))

    @JvmStatic
    fun trackEventWithParameter(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))

    /** The user property "newsletter" of the analytics user, kept with the recorded events. */
    @JvmStatic
    var newsletterProperty: Boolean? = null

    @JvmStatic
    fun setNewsletterUserProperty(enabled: Boolean) {
        // The value is only stored here; this call records no event.
        newsletterProperty = enabled
    }

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, params: Map<String, Any?>) = track(event, params)

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))

    @JvmStatic
    fun trackEventWithMap(event: AnalyticsEvent, params: Map<String, Any?>) = track(event, params)

    @JvmStatic
    fun track(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))

    /** Tracks [event] with the one property [key] = [value]. */
    fun trackWithProperty(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))
}
