package analytics

import app.analytics.AnalyticsEvent

/**
 * The app's event tracker. No analytics service is called: each event is kept in [recorded]
 * (newest last) while tracking is enabled through [AnalyticsManager].
 */
object Analytics {

    class Record(val event: AnalyticsEvent, val params: Map<String, Any?>) {
        override fun toString() = if (params.isEmpty()) event.name else "${event.name} $params"
    }

    @JvmStatic
    val instance: Analytics
        get() = this

    @JvmStatic
    val recorded: MutableList<Record> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun track(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) {
        if (AnalyticsManager.enabled) {
            recorded.add(Record(event, params))
        }
    }

    @JvmStatic
    fun trackScreen(event: AnalyticsEvent) = track(event)

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) = track(event)

    @JvmStatic
    fun trackEventWithParam(event: AnalyticsEvent, key: String, value: Any?) = track(event, mapOf(key to value))
}
