package storage

/**
 * The settings module's store: the user's session and preferences.
 */
object SettingsStore {
    /** The signed-in user as the session holds it. */
    @JvmStatic
    fun getUserData(): com.app.tgtg.model.remote.UserData = config.AppConfig.instance.getUser()

    /** The stored settings as they are now. */
    @JvmStatic
    fun load(): Settings = Settings(getUserData().phoneCountryCode)

    /** The user's country as the session holds it. */
    @JvmStatic
    fun getCountry(): StoredCountry = StoredCountry(getUserData().countryCode)

    /** A snapshot of the stored settings: the phone country code to offer (the session user's; null when none). */
    class Settings(val phoneCountryCodeSuggestion: String?)

    /** A stored country: its ISO 3166 code (null when none is stored). */
    class StoredCountry(val countryIso: String?)
}
