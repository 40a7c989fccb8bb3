package storage

/**
 * The settings module's store: the user's session and preferences.
 */
object SettingsStore
