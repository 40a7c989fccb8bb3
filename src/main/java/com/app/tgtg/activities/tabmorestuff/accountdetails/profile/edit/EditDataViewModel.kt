/*
 * Holds the user being edited and the starting values the screen compares against. The init block
 * splits the session user's name into first and last parts. submit builds an edited copy for the
 * chosen field, sends it through the account repository and only then stores the saved user.
 * Countries are listed from the device's locales and cached.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.editdata.hilt.EditField
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import repositories.AccountRepository
import storage.SettingsStore
import storage.SharedStore

class EditDataViewModel(
    val savedStateHandle: SavedStateHandle,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore,
    val sharedStore: SharedStore
) : ViewModel() {

    /** The last country list loaded; the fallback when loading fails. */
    class CountryList(val countries: ArrayList<Country>?)

    /** The field being edited, from the screen's "DATA" extra. */
    val editField: EditField?
        get() = savedStateHandle.get<EditField>("DATA")

    /** The user being edited: a copy of the session user, changed by the screen before submit. */
    @JvmField
    val user = MutableLiveData(copyOfSessionUser())

    /**
     * Declared before the init block, so the "" default is written first and then replaced by the
     * split name; moving init above these declarations would let the defaults win.
     */
    @JvmField
    var initialFirstName: String = ""

    @JvmField
    var initialLastName: String = ""

    /** ISO code of the user's country when the screen opened. */
    @JvmField
    var initialCountry: String? = null

    val countryCache = AtomicReference(CountryList(null))

    val userRepository: AccountRepository
        get() = accountRepository

    val analytics: Analytics
        get() = Analytics

    private var pendingField: String? = null
    private var pendingData: String? = null

    init {
        val current = user.value
        // Split at the first run of whitespace only: "Anna Maria Smith" gives first "Anna" and
        // last "Maria Smith", and a blank name gives "" for both.
        val names = (current?.name ?: "").trim().split(Regex("\\s+"), limit = 2)
        initialFirstName = names.getOrElse(0) { "" }
        initialLastName = names.getOrElse(1) { "" }
        initialCountry = current?.countryCode
    }

    /**
     * Any exception while reading the session user falls back to an empty UserData.
     */
    private fun copyOfSessionUser(): UserData = try {
        config.AppConfig.instance.getUser().copy()
    } catch (e: Exception) {
        UserData()
    }

    /** Records which user field a pending edit is for (see [setData]). */
    fun setField(field: String) {
        pendingField = field
    }

    /** Applies [data] to the field named by the last [setField] on [user]. */
    fun setData(data: String) {
        pendingData = data
        val current = user.value ?: UserData()
        // A pendingField other than the four names, or null, changes nothing, yet user is still
        // reassigned.
        when (pendingField) {
            "name" -> current.name = data
            "email" -> current.email = data
            "phone" -> current.phoneNumber = data
            "country" -> current.countryCode = data
        }
        user.value = current
    }

    /** Every country the device knows, sorted by name; kept in [countryCache]. */
    suspend fun loadCountries(): List<Country> {
        // Display names come in the device's default language; there is no suspension point, so
        // this runs entirely on the calling thread.
        val countries = ArrayList(Locale.getISOCountries().map { iso ->
            Country(iso, Locale("", iso).getDisplayCountry(Locale.getDefault()))
        }.sortedBy { it.name })
        countryCache.set(CountryList(countries))
        return countries
    }

    /** The user's current country, or the device's when the user has none. */
    fun selectedCountry(): Country? {
        // Example: with no country on the user or at start and a device locale of en_US, this
        // gives US; a locale with no country gives "" and so null.
        val iso = user.value?.countryCode ?: initialCountry ?: Locale.getDefault().country
        if (iso.isNullOrEmpty()) return null
        return Country(iso, Locale("", iso).getDisplayCountry(Locale.getDefault()))
    }

    /**
     * Sends the edited user to the backend. [first]/[last] are the text fields; [countryIso] the
     * picked country. Returns the saved user.
     */
    suspend fun submit(first: String, last: String, countryIso: String?): UserData {
        val edited = (user.value ?: UserData()).copy()
        when (editField) {
            // Parts are trimmed and empty ones dropped: " Anna " and "" give "Anna", not "Anna ".
            EditField.NAME -> edited.name = listOf(first.trim(), last.trim()).filter { it.isNotEmpty() }.joinToString(" ")
            EditField.EMAIL -> edited.email = first.trim()
            EditField.PHONE -> edited.phoneNumber = first.trim()
            EditField.COUNTRY -> edited.countryCode = countryIso
            null -> {}
        }
        // If updateUser throws, the exception reaches the caller and user keeps its old value.
        val saved = accountRepository.updateUser(edited)
        user.value = saved
        return saved
    }
}
