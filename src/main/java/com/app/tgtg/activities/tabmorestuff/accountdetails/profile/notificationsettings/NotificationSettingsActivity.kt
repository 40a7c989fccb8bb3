package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import app.notifications.NewsletterSwitchUpdate
import app.notifications.OpenAppNotificationSettings
import app.notifications.RefreshNewsletterSwitch
import app.notifications.RefreshNewsletterSwitchOnReturn
import com.app.tgtg.R
import kotlinx.coroutines.launch

/**
 * Notification settings: the newsletter switch (saved on the backend) and a row that opens the
 * system's notification settings of the app; the switch is re-read on return.
 */
class NotificationSettingsActivity : activity.BaseActivity() {

    class Binding(val root: View) {
        val newsletterSwitch: SwitchCompat = root.findViewById(R.id.newsletterSwitch)
        val pushSettings: TextView = root.findViewById(R.id.pushSettings)
        val backButton: View = root.findViewById(R.id.ivToolbarBack)
    }

    private val model: NotificationSettingsViewModel by viewModels()

    lateinit var binding: Binding

    /** Set while the system settings screen is open, so the switch is re-read on return. */
    var returningFromSettings = false

    fun viewModel(): NotificationSettingsViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.notification_settings_view, null))
        setContentView(binding.root)
        binding.backButton.setOnClickListener { onBackPressed() }
        RefreshNewsletterSwitch(this).invoke()
        binding.newsletterSwitch.setOnCheckedChangeListener { _, checked ->
            launch {
                try {
                    NewsletterSwitchUpdate(this@NotificationSettingsActivity, checked).update()
                } catch (e: Exception) {
                    RefreshNewsletterSwitch(this@NotificationSettingsActivity).invoke()
                }
            }
        }
        binding.pushSettings.setOnClickListener {
            val open = OpenAppNotificationSettings(this)
            open()
        }
    }

    override fun onResume() {
        super.onResume()
        RefreshNewsletterSwitchOnReturn(this).invoke()
        returningFromSettings = false
    }
}
