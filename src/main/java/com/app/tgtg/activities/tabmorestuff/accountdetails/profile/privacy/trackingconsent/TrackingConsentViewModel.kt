package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.AccountRepository

class TrackingConsentViewModel(
    val savedStateHandle: SavedStateHandle,
    val accountRepository: AccountRepository,
    val consentScreenId: String,
    val deviceInfo: String
) : ViewModel() {

    /** The choices being edited: basic and marketing data collection (start from the stored ones). */
    var allowBasic: Boolean = settings.UserSettings.getTrackingSettings().allowBasicDataCollection
    var allowMarketing: Boolean = settings.UserSettings.getTrackingSettings().allowMarketingDataCollection

    fun acceptAll() {
        allowBasic = true
        allowMarketing = true
    }

    /** The choices differ from the stored ones, or none are stored yet. */
    fun needsUpdate(): Boolean {
        val stored = settings.UserSettings.getTrackingSettings()
        return !stored.isSaved || stored.allowBasicDataCollection != allowBasic ||
            stored.allowMarketingDataCollection != allowMarketing
    }

    /** Stores the choices, each with the time it was made. */
    fun update() {
        val now = System.currentTimeMillis()
        settings.UserSettings.settings.edit()
            .putBoolean("allowBasicDataCollection", allowBasic)
            .putBoolean("allowMarketingDataCollection", allowMarketing)
            .putLong("allowBasicDataCollectionTimeStamp", now)
            .putLong("allowMarketingDataCollectionTimeStamp", now)
            .apply()
    }

    /** Marks the consent as given (stored settings are final). */
    fun save() {
        settings.UserSettings.settings.edit().putBoolean("isTrackingSettingsSaved", true).apply()
    }
}
