/*
 * Robolectric tests of the first-start onboarding and of the debug server switcher, each against a
 * fresh BackendServer. The splash screen's target depends on whether onboarding was completed, and
 * that state is read from UserSettings.appsettings under onboardingCompleted, so it carries over
 * between the activities built in one test. The switcher test shows that picking a server saves it
 * in the app settings and sets BackendClient.server, which every later call uses, including those
 * of a main screen opened afterwards.
 */
package com.app.tgtg.login

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import app.ui.handlers.OnboardingFragment
import backend.BackendServer
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.splash.SplashActivity
import com.app.tgtg.model.remote.Server
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import config.AppConfig
import g7.BackendClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.UserSettings

@RunWith(RobolectricTestRunner::class)
class OnboardingAndDebugTest {

    /**
     * Started fresh in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun firstStartShowsTheOnboardingWhoseGotItLeadsToTheLandingOnceForAll() {
        // Builds a new splash screen each time and returns the screen it starts, so the test can
        // check the target before and after onboarding.
        fun launcher() = shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity
        val first = launcher()
        assertEquals(OnboardingActivity::class.java.name, first.component!!.className)
        // Opened from the splash's intent.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, first).setup().get()
        // Idles so the onboarding fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
        assertTrue(fragment is OnboardingFragment)
        // The onboarding pager holds four pages.
        assertEquals(4, (fragment as OnboardingFragment).binding!!.onboardingViewPager.adapter!!.itemCount)
        fragment.binding!!.btnGotIt.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Got it leads to the landing and finishes the onboarding screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Completed: later starts go to the landing.
        assertEquals(LoginActivity::class.java.name, launcher().component!!.className)

        // Skip leads to the main screen and completes the onboarding too.
        UserSettings.appsettings.edit().remove("onboardingCompleted").commit()
        // Opened without an intent, after the completed flag has been removed.
        val skipped = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (skipped.supportFragmentManager.findFragmentById(R.id.frameLayout) as OnboardingFragment).binding!!.btnSkip.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)
        // Skipping marks the onboarding as completed too, as read back from OnboardingViewModel.
        assertTrue(onboarding.OnboardingViewModel.isOnboardingCompleted())
    }

    @Test
    fun debugServerSwitchInARunningAppSendsEveryLaterCallToThePick() {
        // The app ran on the first server: Discover loaded from it.
        backend.logIn()
        // One item on the first server, which Discover must show before the switch.
        backend.store.addItem("Old Bakery", "Old bag", 3.0, 2)
        val first = mainActivity()
        await("the first server's items") { "Old bag" in texts(first.window.decorView) }
        val other = BackendServer.start(0)
        try {
            other.store.addItem("New Bakery", "New bag", 3.0, 2)
            // The other server's URL is registered under a name, so the switcher lists it as a
            // third environment.
            backend.store.environments["Other stand-in"] = other.baseUrl()
            // Clearing both tokens logs the user out so the landing can be opened.
            AppConfig.instance.setTokens(null, null) // logged out

            val app = ApplicationProvider.getApplicationContext<Context>()
            // A release build has no switcher on the landing.
            val release = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // Without the debuggable flag, the background image has no click listener.
            assertFalse(release.findViewById<View>(R.id.ivFruitBackground).hasOnClickListeners())

            // Marking the application debuggable lets the next landing attach the switcher to the
            // background image.
            app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<View>(R.id.ivFruitBackground).performClick()
            // The switcher opens as a popup window, found through the application's shadow.
            val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
            assertTrue(popup.isShowing)
            val group = popup.contentView.findViewById<RadioGroup>(R.id.rgServers)
            // The choices load asynchronously, so the test waits for all three.
            await("the environments") { group.childCount == 3 }
            // The current server (the stand-in) is checked.
            assertEquals(0, group.checkedRadioButtonId)

            (group.getChildAt(2) as RadioButton).isChecked = true
            // Confirming closes the popup and applies the checked choice.
            popup.contentView.findViewById<View>(R.id.btnServerOk).performClick()
            assertFalse(popup.isShowing)
            // The pick is saved as JSON under currentServer, and its domain is the URL without a
            // trailing slash.
            val saved = Server.fromJson(UserSettings.appsettings.getString("currentServer", null))
            assertEquals(other.baseUrl().trimEnd('/'), saved!!.domain)
            // The client already points at the saved server, so later calls need no restart.
            assertEquals(saved, BackendClient.server)
            assertEquals("Welcome to ${saved.name}", ShadowToast.getTextOfLatestToast())

            // Logged in again: the main screen's calls go to the picked server.
            other.logIn()
            // The new main screen loads its items from the picked server only.
            val main = mainActivity()
            await("the picked server's items") { "New bag" in texts(main.window.decorView) }
            assertFalse("Old bag" in texts(main.window.decorView))
        } finally {
            // Stops the second server even when an assertion fails.
            other.stop()
        }
    }
}
