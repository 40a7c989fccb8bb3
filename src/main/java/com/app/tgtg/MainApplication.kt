/*
 * Runs process-wide setup once per process start. It migrates legacy preference keys, then wires
 * shared singletons: the settings stores, the backend client, the app config, and tracking. It
 * then applies tracking consent and registers the lifecycle observer and the Rx error handler.
 * Order matters: the UserSettings preference stores are assigned before any UserSettings read. The
 * server is restored before BackendClient is used. The tracking consent defaults are written
 * before they are checked.
 */
package com.app.tgtg

import analytics.AnalyticsManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import base.BaseApplication
import base.RxErrorHandler
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.Server
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import config.ApplicationHolder
import androidx.hilt.work.HiltWorkerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import g7.BackendClient
import settings.UserSettings
import timber.log.Timber
import tracking.TrackingUtils
import util.DimensionUtils

class MainApplication : BaseApplication(),
	Configuration.Provider {

	/**
	 * Must be assigned before WorkManager asks for its configuration; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var workerFactory: HiltWorkerFactory

	override fun getWorkManagerConfiguration(): Configuration {
		return Configuration.Builder()
			.setWorkerFactory(workerFactory)
			.build()
	}

	override fun onCreate() {
		super.onCreate()

		Timber.plant(Timber.DebugTree())

		/**
		 * delete ZoomTables.data once and remember it in preferences
		 */
		try {
			// The "fixed" flag makes the file deletion run only once per install. Any exception is
			// swallowed so that startup continues.
			val sharedPreferences = getSharedPreferences("google_bug_154855417", MODE_PRIVATE)
			if (!sharedPreferences.contains("fixed")) {
				File(filesDir, "ZoomTables.data").delete()
				sharedPreferences.edit().putBoolean("fixed", true).apply()
			}
		} catch (e: Exception) {
		}

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

		/**
		 * share user setting to be gettable via the singleton settings instance
		 */
		UserSettings.settings = getSharedPreferences("TGTG.PREF", MODE_PRIVATE)
		UserSettings.pinSettings = getSharedPreferences(
			"TGTGp.PREF",
			MODE_PRIVATE
		)
		UserSettings.appsettings = getSharedPreferences(
			"TGTGas.PREF",
			MODE_PRIVATE
		)
		// Runs on every launch. Removing a key that is already absent has no effect.
		UserSettings.settings
			.edit().remove("password").remove("access_token")
			.remove("fb_id").remove("latitude")
			.remove("longitude").remove("IS_BUSINESS")
			.apply()

		/**
		 * location
		 */
		val legacyLocation = UserSettings.getPreferences().getString(
			"location",
			"No selected location"
		)
		// "No selected location" is the default that means no value is stored. The legacy key is
		// copied to the per-user key only when nothing is already selected, and it is then
		// removed.
		if (legacyLocation != "No selected location" && UserSettings.getSelectedLocation() == "No selected location") {
			val userId = AppConfig.instance.getUser().userId
			UserSettings.getPreferences().edit().putString("${userId}_location", legacyLocation!!).apply()
			UserSettings.getPreferences().edit()
				.remove("location")
				.apply()
		}
		val legacyLocation2 = UserSettings.getPreferences().getString(
			"_location",
			"No selected location"
		)
		// The second legacy key takes effect only if the step above left the selection empty.
		if (legacyLocation2 != "No selected location" && UserSettings.getSelectedLocation() == "No selected location") {
			UserSettings.setSelectedLocation(legacyLocation2!!)
			UserSettings.getPreferences().edit()
				.remove("_location")
				.apply()
		}

		// The flag is removed only when it is true; a stored false stays.
		if (UserSettings.getPreferences().getBoolean(
				"_IsDiscoverTabPreferred",
				false
			)
		) {
			UserSettings.getPreferences()
				.edit().remove("_IsDiscoverTabPreferred")
				.apply()
		}

		/**
		 * clear old custom radius
		 */
		if (UserSettings.getPreferences().getInt(
				"_customSelectedRadius",
				0
			) != 0
		) {
			// A non-zero legacy integer radius becomes the selected radius as a Double, for
			// example 7 becomes 7.0, and the old key is dropped.
			val integer = UserSettings.getPreferences().getInt(
				"_customSelectedRadius",
				0
			)
			UserSettings.setSelectedRadius(integer.toDouble())
			UserSettings.getPreferences().edit()
				.remove("_customSelectedRadius")
				.apply()
		}

		/**
		 * old radius migrated to km
		 */
		if (!UserSettings.getPreferences().getString(
				"_selectedRadius",
				"default"
			).equals("default", ignoreCase = true)
		) {
			// Mile names are converted at about 1.609 km per mile, so TEN_MILES becomes 16.09. An
			// unknown name sets no radius, but the key below is still removed.
			when (UserSettings.getPreferences().getString(
				"_selectedRadius",
				"default"
			)) {
				"FIVE_KM" -> UserSettings.setSelectedRadius(5.0)
				"THREE_KM" -> UserSettings.setSelectedRadius(3.0)
				"TEN_KM" -> UserSettings.setSelectedRadius(10.0)
				"FIFTEEN_KM" -> UserSettings.setSelectedRadius(15.0)
				"TWENTY_MILES" -> UserSettings.setSelectedRadius(32.18)
				"TEN_MILES" -> UserSettings.setSelectedRadius(16.09)
				"FIVE_MILES" -> UserSettings.setSelectedRadius(8.045)
				"THREE_MILES" -> UserSettings.setSelectedRadius(4.827)
				"TWO_MILE" -> UserSettings.setSelectedRadius(2.0 * 1.609)
				"THIRTY_KM" -> UserSettings.setSelectedRadius(30.0)
			}
			UserSettings.getPreferences()
				.edit().remove("_selectedRadius")
				.apply()
		}
		// google play availability
		val googlePlayAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0
		// isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) only when services
		// are usable. That flag is stored for later reads.
		UserSettings.appsettings
			.edit().putBoolean(
				"_googlePlayAvailable",
				googlePlayAvailable
			)
			.apply()

		val server: Server? = Server.Companion.fromJson(
			UserSettings.appsettings.getString("currentServer", null)
		)
		// When fromJson yields null, the client uses a default Server().
		val currentServer = if (server == null) Server() else server
		BackendClient.context = this
		BackendClient.dataDome = DataDomeSDK.with(this, "YOUR_DATADOME_CLIENT_KEY", "22.7.1")
		BackendClient.httpClient = null
		BackendClient.apiService = null
		BackendClient.server = currentServer

		/**
		 * set application for AppConfig Model Singleton
		 */

		AppConfig.instance.application = this
		ApplicationHolder.instance.application = this

		/**
		 * set application context for TrackingUtils singleton
		 */
		val context = applicationContext
		TrackingUtils.appContext = context

		/**
		 * default tracking consent where it is not required
		 */
		if (!DimensionUtils.requiresTrackingConsent(context) && !UserSettings.getTrackingSettings().isSaved) {
			// Where consent is not required and none has been saved, both basic and marketing
			// collection are recorded as allowed, with timestamps of 0.
			UserSettings.getPreferences()
				.edit().putBoolean(
					"isTrackingSettingsSaved",
					true
				)
				.putBoolean(
					"allowBasicDataCollection",
					true
				)
				.putBoolean(
					"allowMarketingDataCollection",
					true
				)
				.putLong(
					"allowBasicDataCollectionTimeStamp",
					0L
				)
				.putLong(
					"allowMarketingDataCollectionTimeStamp",
					0L
				)
				.apply()
		}
		// Basic consent enables the analytics manager, flushes pending crash reports and turns on
		// analytics collection.
		if (UserSettings.getTrackingSettings().allowBasicDataCollection) {
			TrackingUtils.initBasicTracking(this)
			AnalyticsManager.enable()
			FirebaseCrashlytics.getInstance().sendUnsentReports()
			FirebaseAnalytics.getInstance(
				TrackingUtils.appContext
			).setAnalyticsCollectionEnabled(true)
		}
		// Runs whatever the consent state; marketing tracking is added only with marketing
		// consent.
		TrackingUtils.init(this)
		if (UserSettings.getTrackingSettings().allowMarketingDataCollection) {
			TrackingUtils.initMarketingTracking(this)
		}

		/**
		 * lifecycle events
		 */
		ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(this))
		// Installs RxErrorHandler as the global handler for Rx errors that no subscriber handles.
		RxJavaPlugins.setErrorHandler(RxErrorHandler)
	}
}
