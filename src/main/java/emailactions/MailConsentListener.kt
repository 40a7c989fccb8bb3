/*
 * Writes each change of the consent box straight to the app settings under KEY; kind and target do
 * not change what happens.
 */
package emailactions

import android.widget.CompoundButton
import usersettings.AppSettingsModule

/**
 * The mail-consent box; kind 0 is the e-mail screen. The choice is kept in the app settings
 * ("mailConsent") and goes with an e-mail sign-up as the newsletter opt-in.
 */
class MailConsentListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // There is only an else branch, so every kind stores the value the same way; apply writes
        // in the background.
        when (kind) {
            else -> AppSettingsModule.appsettings.edit().putBoolean(KEY, checked).apply()
        }
    }

    companion object {
        const val KEY = "mailConsent"
    }
}
