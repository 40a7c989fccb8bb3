package com.app.tgtg

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.f_2
import androidx.lifecycle.o_2
import config.AppConfig
import kotlinx.coroutines.launch
import notifications.NotificationStatusRepository
import tracking.AppVisibilityTracker

class AppLifecycleListener(val context: Context) :
	f_2 {

	/**
	 * The notification status is sent only for a logged-in user. Its enabled flag is read here,
	 * before the coroutine starts.
	 */
	override fun c(owner: o_2) {
		AppVisibilityTracker.onAppVisible()
		if (AppConfig.instance.isLoggedIn()) {
			val repository = NotificationStatusRepository()
			val enabled = NotificationManagerCompat
				.from(context).areNotificationsEnabled()
			repository.launch { repository.sendNotificationStatus(enabled) }
		}
	}

	override fun d() {}
	override fun g() {}
	override fun f() {}
	override fun a() {}
	override fun e() {}
}
