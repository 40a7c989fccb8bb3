/*
 * Robolectric tests of application start-up and the launcher. Each test seeds SharedPreferences
 * the way an earlier run would have left them, then either calls the application's onCreate again
 * or builds SplashActivity. It then checks what the start migrated or which screen it opened. The
 * preferences file is written directly with commit(), so the values are on disk before onCreate
 * reads them back through UserSettings. The launcher test follows the started intent into
 * LoginActivity and idles the main looper, so posted work has run before the assertions.
 */
package com.app.tgtg

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.UserSettings

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * A getter, so every use fetches the context Robolectric created for the current test. The
     * generic call casts it, so it throws unless the application under test is MainApplication.
     */
    private val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun startMigratesLegacyRadiusAndWritesDefaultConsent() {
        // The application already ran once; store legacy values and run its start again.
        app.getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE).edit()
            .putString("_selectedRadius", "TWO_MILE").remove("isTrackingSettingsSaved").commit()
        // onCreate runs a second time on the same application object, so the start-up code meets
        // the legacy keys written above, not a fresh install.
        app.onCreate()

        val prefs = UserSettings.getPreferences()
        // The legacy string key must be gone after migration, and the radius must read back as
        // 3.218, the value this test expects for "TWO_MILE".
        assertFalse(prefs.contains("_selectedRadius"))
        assertEquals(3.218, UserSettings.getSelectedRadius(), 1e-9)
        val tracking = UserSettings.getTrackingSettings()
        // The saved flag was removed above, so start-up must write consent with isSaved true and
        // both kinds of data collection allowed.
        assertTrue(tracking.isSaved && tracking.allowBasicDataCollection && tracking.allowMarketingDataCollection)
        // The component injected the worker factory into the application.
        assertNotNull(app.workManagerConfiguration.workerFactory)
    }

    @Test
    fun startMovesLegacyLocationToTheUserAndMigratesCustomRadius() {
        // A user with id u1 must exist before onCreate, because the moved location is expected
        // under a key prefixed with that id, u1_location.
        config.AppConfig.instance.setUser(com.app.tgtg.model.remote.UserData(userId = "u1"))
        app.getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE).edit()
            .putString("location", "Copenhagen").putInt("_customSelectedRadius", 7).commit()
        app.onCreate()

        val prefs = UserSettings.getPreferences()
        assertEquals("Copenhagen", prefs.getString("u1_location", null))
        assertFalse(prefs.contains("location") || prefs.contains("_customSelectedRadius"))
        assertEquals("Copenhagen", UserSettings.getSelectedLocation())
        // The legacy custom radius int 7 must read back as the selected radius 7.0.
        assertEquals(7.0, UserSettings.getSelectedRadius(), 1e-9)
    }

    @Test
    fun launcherBringsLoggedOutUserToLandingWithGoogle() {
        // With onboarding marked done and no user logged in, the splash screen is expected to
        // start the login screen directly.
        UserSettings.appsettings.edit().putBoolean("onboardingCompleted", true).commit() // on an earlier start
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The recorded intent is passed in, so LoginActivity gets the same extras the splash
        // screen sent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // Idling runs work posted to the main looper during setup, so the visibilities checked
        // next are final.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(login.locationManager)
        // Play services are present: Google sign-in is offered.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btnGoogle).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btnEmail).visibility)

        // Window insets reach the landing's layout through the screen's event stream.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 30)).build()
        // Insets of 50 at the top and 30 at the bottom are dispatched to the decor view. After
        // idling, they must appear as the title's top margin and the e-mail button's bottom
        // margin.
        ViewCompat.dispatchApplyWindowInsets(login.window.decorView, insets)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, (login.findViewById<View>(R.id.tvTitle).layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(30, (login.findViewById<View>(R.id.btnEmail).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }
}
