package defaults

/**
 * The default settings handed to the onboarding.
 */
object DefaultSettings
