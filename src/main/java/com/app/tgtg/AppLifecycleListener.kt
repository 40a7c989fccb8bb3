/*
 * Observes process lifecycle events. On each start it marks the app visible and, for a logged-in
 * user, sends the current notification-enabled state in a coroutine. The other lifecycle callbacks
 * do nothing.
 */
package com.app.tgtg

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import config.AppConfig
import kotlinx.coroutines.launch
import notifications.NotificationStatusRepository
import tracking.AppVisibilityTracker

class AppLifecycleListener(val context: Context) :
	DefaultLifecycleObserver {

	override fun onStart(owner: LifecycleOwner) {
		AppVisibilityTracker.onAppVisible()
		if (AppConfig.instance.isLoggedIn()) {
			val repository = NotificationStatusRepository()
			// The setting is read on every start, so a change the user made in system settings
			// while the app was in the background is picked up.
			val enabled = NotificationManagerCompat
				.from(context).areNotificationsEnabled()
			repository.launch { repository.sendNotificationStatus(enabled) }
		}
	}

	override fun onCreate(owner: LifecycleOwner) {}
	override fun onResume(owner: LifecycleOwner) {}
	override fun onPause(owner: LifecycleOwner) {}
	override fun onStop(owner: LifecycleOwner) {}
	override fun onDestroy(owner: LifecycleOwner) {}
}
