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
import com.app.tgtg.startBackend
import g7.RatingRepositoryHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.UserSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingAndDebugTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun firstStartShowsTheOnboardingWhoseGotItLeadsToTheLandingOnceForAll() {
        fun launcher() = shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity
        val first = launcher()
        assertEquals(OnboardingActivity::class.java.name, first.component!!.className)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, first).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
        assertTrue(fragment is OnboardingFragment)
        assertEquals(4, (fragment as OnboardingFragment).binding!!.onboardingViewPager.adapter!!.itemCount)
        fragment.binding!!.btnGotIt.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Completed: later starts go to the landing.
        assertEquals(LoginActivity::class.java.name, launcher().component!!.className)

        // Skip leads to the main screen and completes the onboarding too.
        UserSettings.appsettings.edit().remove("onboardingCompleted").commit()
        val skipped = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (skipped.supportFragmentManager.findFragmentById(R.id.frameLayout) as OnboardingFragment).binding!!.btnSkip.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)
        assertTrue(onboarding.OnboardingViewModel.isOnboardingCompleted())
    }

    @Test
    fun debugServerSwitcherListsTheEnvironmentsAndSavesThePick() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A release build has no switcher on the landing.
        val release = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(release.findViewById<View>(R.id.ivFruitBackground).hasOnClickListeners())

        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ivFruitBackground).performClick()
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        assertTrue(popup.isShowing)
        val group = popup.contentView.findViewById<RadioGroup>(R.id.rgServers)
        val end = System.currentTimeMillis() + 10_000
        while (group.childCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(ShadowToast.getTextOfLatestToast(), 2, group.childCount)
        // The current server (the stand-in) is checked.
        assertEquals(0, group.checkedRadioButtonId)

        (group.getChildAt(1) as RadioButton).isChecked = true
        popup.contentView.findViewById<View>(R.id.btnServerOk).performClick()
        assertFalse(popup.isShowing)
        val saved = Server.fromJson(UserSettings.appsettings.getString("currentServer", null))
        assertNotNull(saved)
        assertTrue(saved!!.domain, saved.domain.contains("localhost"))
        assertEquals(saved, RatingRepositoryHolder.server)
        assertEquals(null, RatingRepositoryHolder.instance)
        assertEquals("Welcome to ${saved.name}", ShadowToast.getTextOfLatestToast())
    }
}
