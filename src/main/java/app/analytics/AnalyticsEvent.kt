package app.analytics

/**
 * Tracked events; the name sent is the enum name.
 */
enum class AnalyticsEvent {
    SCREEN_ONBOARDING,
    ACTION_ONBOARDING_COMPLETED,
}
